/*
 * Shows a paged list of point-to-balance conversion records with pull-to-refresh and load-more.
 * Each gesture sets page and loadingModel before getData asks the presenter for that page. The
 * success and error callbacks then read loadingModel to decide whether to end a refresh or a
 * load-more. The data list is given to the adapter once and afterwards only cleared or appended
 * to, followed by notifyDataSetChanged.
 */
package com.ixriria.aumall.modules.home_me.points_manager;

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
import com.ixriria.aumall.base.BasePageModelChild;
import com.ixriria.aumall.modules.home_me.points_manager.adapter.Points2BalanceAdapter;
import com.ixriria.aumall.modules.home_me.points_manager.entity.Point2BalanceEntity;
import com.ixriria.aumall.modules.home_me.points_manager.p.Points2BalancePresenter;
import com.ixriria.aumall.modules.home_me.points_manager.v.Points2BalanceView;
import com.ixriria.aumall.utils.Constant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Points2BalanceActivity extends BaseActivity<Points2BalancePresenter> implements Points2BalanceView {

    public static void launchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, Points2BalanceActivity.class));
    }

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    Points2BalanceAdapter balanceAdapter;
    /**
     * One-based page number: a refresh resets it to 1, and a load-more increments it before the
     * request is sent.
     */
    private int page = 1;
    List<Point2BalanceEntity> data = new ArrayList<>();
    /**
     * Starts as MODEL_REF, so the first load from onCreate is handled as a refresh that clears the
     * list.
     */
    private Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // Only the mode stored when the request started tells which spinner to stop, so a failure
        // ends the matching gesture.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh(false);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            smartRefreshLayout.finishLoadMore(false);
            // Rolls back the increment made in onLoadMore, so the next attempt asks for the same
            // page: page 3 fails, drops to 2, and the retry requests 3 again.
            page--;
        }
    }

    @Override
    protected Points2BalancePresenter createPresenter() {
        return new Points2BalancePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("转换记录");
        baseRightText.setVisibility(View.GONE);
        balanceAdapter = new Points2BalanceAdapter(data);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(balanceAdapter);
        // The empty layout is shown while data has no items, for example after a refresh returns a
        // null or empty list.
        balanceAdapter.setEmptyView(R.layout.view_empty_list, recyclerView);

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request; onErrorCode undoes it if the call fails.
                page++;
                loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                loadingModel = Constant.LoadingModel.MODEL_REF;
                getData();
            }
        });
        // Initial load with page 1 in refresh mode.
        getData();
    }

    private void getData() {
       presenter.getBalanceData(page);
    }

    @Override
    public void getBalanceOrDetailDataSuccess(BaseModel<BasePageModel<Point2BalanceEntity>> model) {
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh();
            // Re-enables load-more after an earlier page reported no more data, since a refresh
            // starts the list over.
            smartRefreshLayout.setNoMoreData(false);
            data.clear();
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // A null or empty page during load-more marks the end of the records, so the footer
            // stops offering more.
            if (model.getData().getList() == null || model.getData().getList().size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }
        // A null list adds nothing, but the adapter is still notified, so a cleared refresh shows
        // the empty view.
        if (model.getData().getList() != null) {
            data.addAll(model.getData().getList());
        }
        balanceAdapter.notifyDataSetChanged();
    }

    /**
     * Required by the view interface; this page asks only for balance records.
     */
    @Override
    public void getPointListSuccess(BaseModel<BasePageModelChild<Point2BalanceEntity, Map<String, Object>>> model) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_points2_balance;
    }
}
