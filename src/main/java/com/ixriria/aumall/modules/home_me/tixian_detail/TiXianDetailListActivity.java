/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and load-more. Both
 * gestures set page and loadingModel and then call getTiXianList. The success and error callbacks
 * read loadingModel to decide whether to replace or append rows and which footer state to set. A
 * failed load-more steps page back. An EventBus string posted by TiXianDetailActivity after a
 * cancel triggers a reload from page 1, and tapping a row opens that screen for the row's model.
 */
package com.ixriria.aumall.modules.home_me.tixian_detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.modules.home_me.tixian_apply.model.TiXianDetailModel;
import com.ixriria.aumall.modules.home_me.tixian_detail.adapter.TixianDetailListAdapter;
import com.ixriria.aumall.modules.home_me.tixian_detail.m.TiXianDetailListModel;
import com.ixriria.aumall.modules.home_me.tixian_detail.p.TiXianDetailPresenter;
import com.ixriria.aumall.modules.home_me.tixian_detail.v.TiXianDetailView;
import com.ixriria.aumall.utils.Constant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现详情列表页面
 */
public class TiXianDetailListActivity extends BaseActivity<TiXianDetailPresenter> implements TiXianDetailView {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    /**
     * Wraps detailModelList itself, so row positions in clicks index straight into that list.
     */
    TixianDetailListAdapter detailAdapter;

    List<TiXianDetailListModel> detailModelList = new ArrayList<>();

    /**
     * Next page to request. It starts at 1, and for example two load-mores ask for pages 2 and
     * then 3.
     */
    private int page = 1;
    /**
     * Records which kind of request is in flight, so the shared callbacks know whether to replace
     * rows or append them.
     */
    private Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;

    /***
     * 启动
     */
    public static void launchActivity(Activity activity) {
        Intent intent = new Intent(activity, TiXianDetailListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Turns on the base class's EventBus handling, which the onMainUi subscription needs in
        // order to get the cancel event.
        return true;
    }


    /**
     * Runs on the main thread because the reload ends up updating the refresh layout and adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUi(String event) {
        // Any other string event is ignored; only a successful cancel resets to page 1 and reloads
        // in refresh mode.
        if (Constant.CANCEL_APPLY_TIXIAN_SUUCESS.equals(event)) {
            page = 1;
            loadingModel = Constant.LoadingModel.MODEL_REF;
            getTiXianList();
        }

    }

    @Override
    protected TiXianDetailPresenter createPresenter() {
        return new TiXianDetailPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("提现明细");
        baseRightText.setVisibility(View.GONE);

        detailAdapter = new TixianDetailListAdapter(detailModelList);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(detailAdapter);
        // Shows the empty layout whenever detailModelList has no rows.
        detailAdapter.setEmptyView(R.layout.view_empty_list, recyclerView);

        detailAdapter.setOnItemClickListener((adapter, view, position) -> {
            TiXianDetailActivity.launchActivity(activity, detailModelList.get(position));

        });

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadingModel = Constant.LoadingModel.MODEL_REF;
            getTiXianList();
        });

        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
            getTiXianList();
        });
        // The first load uses the field defaults, page 1 in refresh mode.
        getTiXianList();
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh(false);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // Undoes the increment from the load-more listener. For example, a failed page 3
            // leaves page at 2, so the next load-more asks for 3 again.
            page--;
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    private void getTiXianList() {
        presenter.getTiXianDetailListData(page);
    }


    @Override
    public void getTiXianDetailListDataSuccess(BaseModel<BasePageModel<TiXianDetailListModel>> model) {

        // Old rows are cleared only once a refresh succeeds, so a failed refresh keeps the current
        // list. setNoMoreData(false) turns load-more back on after an earlier end-of-data.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.setNoMoreData(false);
            detailModelList.clear();
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // A null or empty page counts as the end of the data, and further load-more is
            // disabled.
            if (null != model.getData().getList() && model.getData().getList().size() != 0) {
                smartRefreshLayout.finishLoadMore();
            } else {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // A null list adds nothing, but the adapter is still notified so a cleared refresh redraws
        // as empty.
        if (null != model.getData().getList()) {
            detailModelList.addAll(model.getData().getList());
        }
        detailAdapter.notifyDataSetChanged();
    }


    /**
     * Not used by the list screen; the view interface is shared with the detail screen.
     */
    @Override
    public void cancelApplyTiXianSuccess(BaseModel<String> value) {

    }

    @Override
    public void getTiXianDetailSuccess(BaseModel<TiXianDetailModel> value) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_xian_detail2;
    }


}
