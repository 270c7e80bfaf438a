/*
 * Shows a paged list of goods filtered by the presellType argument, with pull-to-refresh and
 * load-more driving requests through the presenter. Before each request, page and loadingModel are
 * set; the success and error callbacks read them again to either replace or extend mAllData, the
 * list the adapter displays. After each successful load the adapter's reference time is reset, so
 * countdowns measure from that moment. On destroy, all row timers are cancelled.
 */
package com.ixriria.aumall.modules.fuli_goods.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.fuli_goods.adapter.FuliGoodsAdapter;
import com.ixriria.aumall.modules.fuli_goods.model.FuLiGoodsModel;
import com.ixriria.aumall.modules.fuli_goods.model.FuliBannerModel;
import com.ixriria.aumall.modules.fuli_goods.p.FuliGoodsPresenter;
import com.ixriria.aumall.modules.fuli_goods.v.FuliGoodsView;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.ActivityRulesModel;
import com.ixriria.aumall.utils.Constant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FuliGoodsFragment extends BaseFragment<FuliGoodsPresenter> implements FuliGoodsView {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    FuliGoodsAdapter mFuliGoodsAdapter;
    /**
     * Which kind of request is in flight; the callbacks use it to choose between refresh and
     * load-more handling.
     */
    Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;
    /**
     * One-based page number. Refresh resets it to 1 and load-more increments it before requesting.
     */
    private int page = 1;

    /**
     * Shared with the adapter, so clearing or adding to this list followed by notifyDataSetChanged
     * updates the rows.
     */
    List<FuLiGoodsModel> mAllData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fuli_goods;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops countdown timers that would otherwise keep ticking after the fragment is gone.
        if (mFuliGoodsAdapter != null) {
            mFuliGoodsAdapter.cancelAllTimers();
            mFuliGoodsAdapter = null;
        }
    }

    /**
     * presellType is unboxed into the bundle, so it must not be null.
     */
    public static FuliGoodsFragment newInstance(Integer presellType) {
        FuliGoodsFragment searchResultFragment = new FuliGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("presellType", presellType);
        searchResultFragment.setArguments(bundle);
        return searchResultFragment;
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            mSmartRefreshLayout.finishRefresh(false);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // Rolls back the increment from onLoadMore, so the next load-more asks for the same
            // page again.
            page--;
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    protected FuliGoodsPresenter createPresenter() {
        return new FuliGoodsPresenter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
    }

    private void initRecyclerView() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadingModel = Constant.LoadingModel.MODEL_REF;
                getData();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
                getData();
            }
        });
        mFuliGoodsAdapter = new FuliGoodsAdapter(mAllData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(mFuliGoodsAdapter);
        mFuliGoodsAdapter.bindToRecyclerView(mRecyclerView);
        mFuliGoodsAdapter.setEmptyView(R.layout.view_empty_list);
        // Opens the detail screen with the clicked item's ids and type, read from mAllData at the
        // clicked position.
        mFuliGoodsAdapter.setOnItemClickListener(((adapter, view, position) -> {
            FuLiGoodsModel item = mAllData.get(position);
            GoodsDetailNewsActivity.launchActivity(activity, item.getGoodsId(), item.getProductId(),
                    item.getGoodsType(), item.getActivityId());
        }));
        // Starts the first page request right after the listeners and the adapter are in place.
        getData();
        presenter.getActivityRulesData();
    }

    private void getData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getInt returns 0 when the key is absent. With no arguments at all, no request
            // is made.
            Integer presellType = arguments.getInt("presellType");
            presenter.getFuliGoodsList(page, presellType);
        }
    }

    @Override
    public RecyclerView getScrollTopRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void getPhotoListDataSuccess(BaseModel<FuliBannerModel> result) {
    }

    @Override
    public void getFuliGoodsListSuccess(BaseModel<BasePageModel<FuLiGoodsModel>> result) {
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            mSmartRefreshLayout.finishRefresh();
            // A successful refresh re-enables load-more, which an earlier empty page may have
            // turned off.
            mSmartRefreshLayout.setNoMoreData(false);
            mAllData.clear();
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // A null or empty page on load-more marks the end of the data, and the list stays as
            // it was.
            if (result.getData().getList() == null || result.getData().getList().size() == 0) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
        if (result.getData().getList() != null) {
            mAllData.addAll(result.getData().getList());
        }
        // Resets the countdown reference after every load, so rows bound from now on compute their
        // remaining time from this moment.
        mFuliGoodsAdapter.setTempTime(System.currentTimeMillis());
        mFuliGoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void getActivityRulesData(BaseModel<ActivityRulesModel> result) {
    }
}
