/*
 * Lists the goods from a user's footprint, a page at a time, with pull-to-refresh and load-more.
 * Goods that appear in the caller's selection list are shown as checked. Arguments from
 * newInstance supply the selection and userId. initRecyclerView wires the adapter and listeners
 * and then fetches page one. The presenter replies through getCollectionListData or onErrorCode,
 * and each checks loadingModel to decide which indicator to finish and whether to replace or
 * append rows. The adapter renders mALLData itself, so the list is edited in place.
 */
package com.ixriria.aumall.modules.Live.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.Live.adapter.LiveGoodsAdapter;
import com.ixriria.aumall.modules.Live.contract.LiveGoodsContract;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.utils.Constant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的足迹
 */
public class FootprintGoodsFragment extends BaseFragment<LiveGoodsContract.Presenter> implements LiveGoodsContract.View {
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    LiveGoodsAdapter goodsAdapter;

    /**
     * Current page, starting at 1. Load-more increments it first and a failure decrements it back.
     */
    private int page = 1;
    /**
     * Tells the response handlers whether the pending request came from a refresh or a load-more.
     */
    private Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;
    /**
     * The adapter holds this same instance; keep the reference fixed.
     */
    private List<SysAuGoods> mALLData = new ArrayList<>();
    /**
     * Deserialized from the arguments and shared with the adapter; it decides which rows are
     * checked.
     */
    private List<SysAuGoods> mSelectedList = null;

    private int userId;


    /**
     * The selection goes in as a Serializable, so the list passed must actually implement it.
     */
    public static FootprintGoodsFragment newInstance(List<SysAuGoods> mSelectedList, int userId) {
        FootprintGoodsFragment fragment = new FootprintGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("live_collection_list", (Serializable) mSelectedList);
        bundle.putInt("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Redraws the rows; it has no effect before the adapter is created.
     */
    public void notifyDataSetChanged() {
        if (null != goodsAdapter) {
            goodsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
    }

    /**
     * On a failed load-more the page is stepped back. For example, a failure while fetching page 2
     * resets page to 1, so the next attempt requests page 2 again.
     */
    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            mSmartRefreshLayout.finishRefresh(false);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            page--;
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }

    private void initRecyclerView() {
        // Relies on the arguments set by newInstance.
        userId = getArguments().getInt("userId");
        mSelectedList = (List<SysAuGoods>) getArguments().getSerializable("live_collection_list");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        goodsAdapter = new LiveGoodsAdapter(mALLData, mSelectedList);
        mRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.bindToRecyclerView(mRecyclerView);
        goodsAdapter.setEmptyView(R.layout.view_empty_list);
        // Opens the goods detail page for the tapped row, using the same index into mALLData.
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsDetailNewsActivity.launchActivity(activity, mALLData.get(position).getId(), mALLData.get(position).getProductId(),
                    mALLData.get(position).getGoodsType(), mALLData.get(position).getActivityId());
        });
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            loadingModel = Constant.LoadingModel.MODEL_REF;
            // A refresh resets to the first page.
            page = 1;
            getData();
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
            page++;
            getData();
        });
        // The initial fetch counts as a refresh.
        getData();
    }

    private void getData() {
        presenter.getFootprintGoodsData(userId, page);
    }

    @Override
    protected LiveGoodsContract.Presenter createPresenter() {
        return new LiveGoodsContract.Presenter(this);
    }

    @Override
    public void getCollectionListData(BaseModel<BasePageModel<SysAuGoods>> BaseModel) {
        List<SysAuGoods> auGoodsList;
        // A null body or null list becomes an empty page.
        if (BaseModel.getData() == null || BaseModel.getData().getList() == null) {
            auGoodsList = new ArrayList<>();
        } else {
            auGoodsList = BaseModel.getData().getList();
        }
        // Rows are replaced only after a successful refresh; a failure leaves the existing list in
        // place.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            mSmartRefreshLayout.finishRefresh();
            // Turns load-more back on in case an empty page had turned it off.
            mSmartRefreshLayout.setNoMoreData(false);
            mALLData.clear();
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // No items on a load-more page ends pagination.
            if (auGoodsList.isEmpty()) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
        mALLData.addAll(auGoodsList);
        // Every row's check flag is recalculated against mSelectedList through contains, which
        // relies on SysAuGoods equality.
        initListCheckBoxStatus();
        goodsAdapter.notifyDataSetChanged();
    }

    private void initListCheckBoxStatus() {
        for (SysAuGoods model : mALLData) {
            model.setCheckBox(mSelectedList.contains(model));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_footprint_goods;
    }

    @Override
    public void getSearchGoodsList(BaseModel<BasePageModel<SysAuGoods>> BaseModel) {

    }

}
