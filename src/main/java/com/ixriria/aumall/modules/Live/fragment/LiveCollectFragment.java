/*
 * Shows a pageable list of goods fetched through the presenter's collection-list call and marks
 * the ones found in the selected list passed to newInstance. initRecyclerView reads that list,
 * connects the adapter and the refresh layout, and requests page 1. Refresh resets page to 1 and
 * load-more increments it, and both record the mode in loadingModel before calling getData.
 * getCollectionListData and onErrorCode read that mode to decide whether to replace or append the
 * rows and how to close the spinner. mALLData is the list the adapter shows, so it is changed in
 * place and never reassigned.
 */
package com.ixriria.aumall.modules.Live.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LiveCollectFragment extends BaseFragment<LiveGoodsContract.Presenter> implements LiveGoodsContract.View {

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * One-based page sent to the presenter. Load-more increments it before the request and
     * onErrorCode decrements it on failure, so a failed request for page 3 sets it back to 2 and
     * the next load-more asks for page 3 again.
     */
    private int page = 1;
    /**
     * Mode of the latest request, read by both the success and the error callback to tell a
     * refresh from a load-more.
     */
    private Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;
    /**
     * The same instance is given to the adapter in initRecyclerView, so clearing and appending
     * here is what the adapter displays after notifyDataSetChanged.
     */
    private List<SysAuGoods> mALLData = new ArrayList<>();
    /**
     * Null until initRecyclerView reads it from the arguments; initListCheckBoxStatus calls
     * contains on it, so newInstance must be given a non-null list.
     */
    private List<SysAuGoods> mSelectedList = null;
    LiveGoodsAdapter goodsAdapter;

    public static LiveCollectFragment newInstance(List<SysAuGoods> mSelectedList) {
        LiveCollectFragment frag = new LiveCollectFragment();
        Bundle args = new Bundle();
        // The cast requires the caller's List implementation to be Serializable, otherwise it
        // throws ClassCastException.
        args.putSerializable("live_collection_list", (Serializable) mSelectedList);
        frag.setArguments(args);
        return frag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection_live_goods;
    }

    /**
     * Left empty because this screen only requests the collection list and never issues a search.
     */
    @Override
    public void getSearchGoodsList(BaseModel<BasePageModel<SysAuGoods>> result) {

    }

    /**
     * Lets the host redraw the rows after changing the selected list; the null check covers calls
     * made before the view is created.
     */
    public void notifyDataSetChanged() {
        if (null != goodsAdapter) {
            goodsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // A failed refresh leaves page at 1; only a failed load-more rolls the page back.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            mSmartRefreshLayout.finishRefresh(false);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            mSmartRefreshLayout.finishLoadMore(false);
            page--;
        }
    }


    private void initRecyclerView() {
        // getArguments returns null when the fragment was not built through newInstance.
        mSelectedList = (List<SysAuGoods>) getArguments().getSerializable("live_collection_list");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        goodsAdapter = new LiveGoodsAdapter(mALLData, mSelectedList);
        mRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.bindToRecyclerView(mRecyclerView);
        goodsAdapter.setEmptyView(R.layout.view_empty_list);

        // The position indexes mALLData directly, which holds because the adapter was built on
        // that same list.
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsDetailNewsActivity.launchActivity(activity, mALLData.get(position).getId(), mALLData.get(position).getProductId(),
                    mALLData.get(position).getGoodsType(), mALLData.get(position).getActivityId());
        });

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                loadingModel = Constant.LoadingModel.MODEL_REF;
                page = 1;
                getData();
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
                page++;
                getData();
            }
        });

        // The first load uses the field defaults, page 1 in refresh mode, so the list is cleared
        // and filled.
        getData();
    }

    private void getData() {
        presenter.getCollectionListData(page);
    }

    @Override
    protected LiveGoodsContract.Presenter createPresenter() {
        return new LiveGoodsContract.Presenter(this);
    }

    @Override
    public void getCollectionListData(BaseModel<BasePageModel<SysAuGoods>> model) {
        List<SysAuGoods> list;
        // A missing data object or list counts as an empty page. A refresh then shows the empty
        // view, and a load-more ends paging with the no-more-data footer.
        if (model.getData() != null && model.getData().getList() != null) {
            list = model.getData().getList();
        } else {
            list = new ArrayList<>();
        }
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            mSmartRefreshLayout.finishRefresh();
            // Clears any no-more-data state left by an earlier load-more so paging works again
            // after a refresh.
            mSmartRefreshLayout.setNoMoreData(false);
            mALLData.clear();
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            if (list.isEmpty()) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
        mALLData.addAll(list);
        // Check states are recomputed for every row, not only the new ones, so changes to the
        // selected list since the last load show up as well.
        initListCheckBoxStatus();
        goodsAdapter.notifyDataSetChanged();
    }

    // Marks the goods that are already in the selected list
    private void initListCheckBoxStatus() {
        for (SysAuGoods item : mALLData) {
            // contains compares with SysAuGoods.equals, so a row is marked when it equals a
            // selected entry even if it is a different instance.
            if (mSelectedList.contains(item)) {
                item.setCheckBox(true);
            } else {
                item.setCheckBox(false);
            }
        }

    }

}
