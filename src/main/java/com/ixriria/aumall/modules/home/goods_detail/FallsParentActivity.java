/*
 * Shows a two-column staggered grid of goods for the productId passed in the launching Intent,
 * with pull-to-refresh and load-more paging. Refresh resets page to 1 and load-more increments it;
 * both record loadingModel and then call getData, which asks FallsPresenter for that page.
 * getFallsDataSuccess uses loadingModel to decide whether to clear mAllData and how to finish the
 * refresh layout, then appends the page and notifies the adapter.
 */
package com.ixriria.aumall.modules.home.goods_detail;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.modules.home.goods_detail.p.FallsPresenter;
import com.ixriria.aumall.modules.home.newhome.adapter.NewHomeAdsAdapter;
import com.ixriria.aumall.utils.Constant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FallsParentActivity extends BaseActivity<FallsPresenter> implements FallsPresenter.FallsView {
    @BindView(R.id.ref_get_all)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.all_recycle)
    RecyclerView mRecyclerView;
    NewHomeAdsAdapter mNewHomeAdapter;
    /**
     * The adapter holds this same list, so it is mutated in place and followed by
     * notifyDataSetChanged rather than reassigned.
     */
    List<GoodListInfo> mAllData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_label;
    }

    /**
     * Each listener sets this just before getData, so the next success callback knows whether it
     * answers a refresh or a load-more.
     */
    Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;
    private int page = 1;
    Integer productId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView();
        setBaseTitle(R.string.vip_youhui);
    }

    @Override
    protected FallsPresenter createPresenter() {
        return new FallsPresenter(this);
    }

    private void initRecyclerView() {
        // A missing extra yields -1, which getData treats as no product, so no request is sent.
        productId = getIntent().getIntExtra("productId", -1);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadingModel = Constant.LoadingModel.MODEL_REF;
            getData();
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
            getData();
        });

        mNewHomeAdapter = new NewHomeAdsAdapter(mAllData, null);

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);

        mRecyclerView.setAdapter(mNewHomeAdapter);
        mNewHomeAdapter.bindToRecyclerView(mRecyclerView);
        mNewHomeAdapter.setEmptyView(R.layout.view_empty_list);

        mNewHomeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // No header view is added to this adapter, so position indexes mAllData directly.
            GoodListInfo goodsListModel = mAllData.get(position);
            GoodsDetailNewsActivity.launchActivity(activity, goodsListModel.getId(), goodsListModel.getProductId(), goodsListModel.getGoodsType(), goodsListModel.getActivityId());
        });
        getData();
    }

    private void getData() {
        if (productId == -1) {
            return;
        }
        presenter.getFallsData(productId, page);
    }

    @Override
    public void getFallsDataSuccess(BaseModel<BasePageModel<GoodListInfo>> baseModel) {
        // A refresh clears the old items and re-enables load-more. A load-more that returns a null
        // or empty list marks the end instead. For example, if page 3 returns 0 items,
        // finishLoadMoreWithNoMoreData runs and mAllData stays unchanged.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.setNoMoreData(false);
            mAllData.clear();
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            if (baseModel.getData().getList() == null || baseModel.getData().getList().size() == 0) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
        // A null list adds nothing, but the adapter is still notified. After a refresh this leaves
        // the cleared list showing the empty view set in initRecyclerView.
        if (baseModel.getData().getList() != null) {
            mAllData.addAll(baseModel.getData().getList());
        }
        mNewHomeAdapter.notifyDataSetChanged();
    }
}
