/*
 * Shows the paged withdrawal-detail list for the start and end days passed in the launching
 * intent. onCreate reads both strings, sets up the list and the pull-to-refresh layout, and
 * requests page 1. The refresh and load-more listeners set page and loadingModel before calling
 * getTiXianList, which hands the page and the range to the presenter. Results come back through
 * getTiXianDetailListDataSuccess or onErrorCode. Both read loadingModel to decide how to finish
 * the gesture, so it must be set before each request.
 */
package com.ixriria.aumall.modules.home_me.user_defined_tixian_detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.modules.home_me.tixian_detail.adapter.TixianDetailListAdapter;
import com.ixriria.aumall.modules.home_me.tixian_detail.m.TiXianDetailListModel;
import com.ixriria.aumall.modules.home_me.tixian_detail.p.TiXianDetailPresenter;
import com.ixriria.aumall.modules.home_me.tixian_detail.v.TiXianDetailView;
import com.ixriria.aumall.utils.Constant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DefinedQueryResultActivity extends BaseActivity<TiXianDetailPresenter> implements TiXianDetailView {


    @BindView(R.id.text_start_end_time)
    TextView textStartEndTime;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    private String startTime;
    private String endTime;
    /**
     * Holds the 1-based number of the last requested page. Load-more increments it before the
     * request, and the error path steps it back.
     */
    private int page = 1;

    TixianDetailListAdapter detailAdapter;
    /**
     * The adapter holds this same list, so the list is changed in place and never replaced.
     */
    List<TiXianDetailListModel> detailModelList = new ArrayList<>();
    /**
     * Starts in refresh mode, so the first load from onCreate clears the list and finishes as a
     * refresh.
     */
    private Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // On a failed refresh, page stays at 1. On a failed load-more, page drops back: a failed
        // request for page 3 resets it to 2, so the next pull asks for page 3 again.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh(false);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            page--;
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    /**
     * These extra keys must match the ones read in onCreate.
     */
    public static void launchActivity(Activity activity, String startTime, String endTime) {
        Intent intent = new Intent(activity, DefinedQueryResultActivity.class);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("自定义查询");

        baseRightText.setVisibility(View.GONE);
        // If the extras are absent, getStringExtra gives null, and the label shows the text null
        // on both sides of the dash.
        if (getIntent() != null) {
            startTime = getIntent().getStringExtra("startTime");
            endTime = getIntent().getStringExtra("endTime");
            textStartEndTime.setText(startTime + " - " + endTime);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        detailAdapter = new TixianDetailListAdapter(detailModelList);
        recyclerView.setAdapter(detailAdapter);

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is bumped before the request, so the presenter receives the next page
                // number.
                page++;
                loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
                getTiXianList();
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 and refresh mode makes the success callback clear the old
                // rows.
                page = 1;
                loadingModel = Constant.LoadingModel.MODEL_REF;
                getTiXianList();
            }
        });
        getTiXianList();

    }

    private void getTiXianList() {
        presenter.getTiXianDetailListData(page, startTime, endTime);
    }

    @Override
    public void getTiXianDetailListDataSuccess(BaseModel<BasePageModel<TiXianDetailListModel>> basePageModelBaseModel) {

        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh();
            // A refresh turns load-more back on, because an earlier load-more may have marked the
            // end of the data.
            smartRefreshLayout.setNoMoreData(false);
            detailModelList.clear();
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // A null or empty page during load-more marks the list as finished, so further
            // pull-ups stop requesting.
            if (basePageModelBaseModel.getData().getList() != null && basePageModelBaseModel.getData().getList().size() != 0) {
                smartRefreshLayout.finishLoadMore();
            } else {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        // Rows are appended in both modes; after a refresh, the clear above makes these the new
        // page-1 contents.
        if (basePageModelBaseModel.getData().getList() != null) {
            detailModelList.addAll(basePageModelBaseModel.getData().getList());
        }
        // A full data-set notification redraws every row.
        detailAdapter.notifyDataSetChanged();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_defined_query_result;
    }

    @Override
    protected TiXianDetailPresenter createPresenter() {
        return new TiXianDetailPresenter(this);
    }
}
