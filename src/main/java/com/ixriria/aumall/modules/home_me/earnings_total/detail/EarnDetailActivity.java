/*
 * Shows the commission details as a paged list. Pull-to-refresh loads page 1 and replaces the
 * list. Load-more asks for the next page and appends it. The field loadingModel records which of
 * the two started the current request. The presenter callbacks, getCommissionDetailForPage and
 * onErrorCode, read it to decide whether to close the refresh or the load-more indicator, whether
 * to clear the list, and whether to roll the page back. The adapter shares detailModelList, so the
 * list is changed in place and then the adapter is notified.
 */
package com.ixriria.aumall.modules.home_me.earnings_total.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.modules.home_me.earnings_total.detail.adapter.EarnDetailAdapter;
import com.ixriria.aumall.modules.home_me.earnings_total.detail.m.EarnDetailModel;
import com.ixriria.aumall.modules.home_me.earnings_total.detail.p.EarnDetailPresenter;
import com.ixriria.aumall.modules.home_me.earnings_total.detail.v.EarnDetailView;
import com.ixriria.aumall.utils.Constant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class EarnDetailActivity extends BaseActivity<EarnDetailPresenter> implements EarnDetailView {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    EarnDetailAdapter detailAdapter;
    /**
     * Holds the page last asked for. It starts at 1 and goes back to 1 on refresh.
     */
    private int page = 1;
    /**
     * The adapter is built over this same list instance. Replacing the list instead of mutating it
     * would disconnect the adapter.
     */
    List<EarnDetailModel> detailModelList = new ArrayList<>();

    /**
     * Starts as refresh, so the first load in onCreate is handled like a pull-to-refresh.
     */
    private Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;

    public static void launchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, EarnDetailActivity.class));
    }

    @Override
    protected EarnDetailPresenter createPresenter() {
        return new EarnDetailPresenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBaseTitle("收益详情");
        // This screen has no action on the right side of the title bar.
        baseRightText.setVisibility(View.GONE);


        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always starts over from page 1 and marks the request as a refresh, so
                // the success callback clears the old rows.
                page = 1;
                loadingModel = Constant.LoadingModel.MODEL_REF;
                getEarnDetailData();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves the page forward before the request. onErrorCode moves it back one if the
                // request fails.
                page++;
                loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
                getEarnDetailData();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        detailAdapter = new EarnDetailAdapter(detailModelList);
        recyclerView.setAdapter(detailAdapter);

        // The empty layout shows while detailModelList holds no rows.
        detailAdapter.setEmptyView(R.layout.view_empty_list, recyclerView);

        // First load: page 1 in refresh mode.
        getEarnDetailData();
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // Stops the indicator that matches the failed request. false marks the attempt as
        // unsuccessful.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh(false);

        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // The page that failed is asked for again on the next load-more.
            page--;
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    private void getEarnDetailData() {
        // Passes the current page to the presenter. The presenter reports back through
        // getCommissionDetailForPage or onErrorCode.
        presenter.getCommissionDetailForPage(page);
    }

    @Override
    public void getCommissionDetailForPage(BaseModel<BasePageModel<EarnDetailModel>> model) {

        // A refresh success clears the list before the new page is added. setNoMoreData(false)
        // turns load-more back on after an earlier page came back empty.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.setNoMoreData(false);

            detailModelList.clear();

        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // A null or empty page ends paging. Load-more stays off until the next refresh.
            if (model.getData().getList() == null || model.getData().getList().size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }

        }

        // A null list adds nothing, but the adapter is still notified. After a refresh with no
        // rows, the empty view shows.
        if (model.getData().getList() != null) {
            detailModelList.addAll(model.getData().getList());
        }
        detailAdapter.notifyDataSetChanged();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_earn_detail;
    }
}
