/*
 * Shows pageable keyword search results for goods and marks the ones found in the selected list
 * passed to newInstance. Every request goes through searchText, which stores the keyword, builds a
 * map with "keyword" and "page", and calls the presenter. getSearchGoodsList then replaces or
 * appends mALLData according to loadingModel. Refresh and load-more set page and mode themselves
 * and call searchText again with the stored keyword and isSearch false. A host calling searchText
 * with isSearch true starts over from page 1.
 */
package com.ixriria.aumall.modules.Live.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveGoodsFragment extends BaseFragment<LiveGoodsContract.Presenter> implements LiveGoodsContract.View {
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * One-based page sent as "page"; onErrorCode decrements it after a failed load-more, so the
     * next load-more asks for the same page again.
     */
    private int page = 1;
    private Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;
    private List<SysAuGoods> mALLData = new ArrayList<>();

    LiveGoodsAdapter goodsAdapter;
    /**
     * Keyword reused by refresh and load-more; searchText turns null into "" before storing it.
     */
    String searchText = null;
    /**
     * Read from the arguments in initRecyclerView; it must be non-null because
     * initListCheckBoxStatus calls contains on it.
     */
    List<SysAuGoods> mSelectedList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_item_live_goods;
    }

    public static LiveGoodsFragment newInstance(List<SysAuGoods> mSelectedList) {

        LiveGoodsFragment frag = new LiveGoodsFragment();
        Bundle args = new Bundle();
        // The cast requires the caller's List implementation to be Serializable, otherwise it
        // throws ClassCastException.
        args.putSerializable("live_goods_list", (Serializable) mSelectedList);
        frag.setArguments(args);
        return frag;
    }

    /**
     * Only stores the keyword, which takes effect on the next request, such as the first load in
     * initRecyclerView or a later refresh.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    /**
     * The null check covers calls made before the view and adapter exist.
     */
    public void notifyDataSetChanged() {
        if (null != goodsAdapter) {
            goodsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            mSmartRefreshLayout.finishRefresh(false);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // Rolls back the increment made by the load-more listener, so the failed page is
            // requested again.
            page--;
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // getArguments returns null when the fragment was not built through newInstance.
        mSelectedList = (List<SysAuGoods>) getArguments().getSerializable("live_goods_list");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        goodsAdapter = new LiveGoodsAdapter(mALLData, mSelectedList);
        mRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.bindToRecyclerView(mRecyclerView);
        goodsAdapter.setEmptyView(R.layout.view_empty_list);

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadingModel = Constant.LoadingModel.MODEL_REF;
                page = 1;
                searchText(searchText, false);
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
                page++;
                searchText(searchText, false);
            }
        });
        // The position indexes mALLData, the list the adapter was built on.
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsDetailNewsActivity.launchActivity(activity, mALLData.get(position).getId(), mALLData.get(position).getProductId(),
                    mALLData.get(position).getGoodsType(), mALLData.get(position).getActivityId());
        });
        // The first load uses the keyword given to setSearchText before the view was created, or
        // "" when none was set.
        searchText(searchText, false);
    }

    // isSearch starts a new search from the first page
    public void searchText(String key, boolean isSearch) {
        // A null or empty keyword is sent as "", so the "keyword" parameter is never null.
        if (TextUtils.isEmpty(key)) {
            key = "";
        }
        // With isSearch false, page and loadingModel stay as the caller set them, which is how the
        // refresh and load-more listeners choose the page.
        if (isSearch) {
            page = 1;
            loadingModel = Constant.LoadingModel.MODEL_REF;
        }
        // Storing the normalized keyword makes later refreshes and load-mores repeat this same
        // search.
        searchText = key;
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", key);
        params.put("page", page);
        presenter.getSearchGoodsList(params);
    }

    @Override
    protected LiveGoodsContract.Presenter createPresenter() {
        return new LiveGoodsContract.Presenter(this);
    }

    @Override
    public void getSearchGoodsList(BaseModel<BasePageModel<SysAuGoods>> result) {
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.setNoMoreData(false);
            mALLData.clear();
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // A missing or empty list ends paging: if page 4 returns 0 items the no-more-data
            // footer is shown, and page stays at 4.
            if (null != result.getData() && null != result.getData().getList() && result.getData().getList().size() != 0) {
                mSmartRefreshLayout.finishLoadMore();
            } else {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // On a refresh with no data the list has already been cleared, so the empty view is shown.
        if (null != result.getData() && null != result.getData().getList()) {
            mALLData.addAll(result.getData().getList());
        }
        // Check states are recomputed for every row so that changes to the selected list also
        // apply to earlier pages.
        initListCheckBoxStatus();
        goodsAdapter.notifyDataSetChanged();
    }

    // Marks the goods that are already in the selected list
    private void initListCheckBoxStatus(){
        for (SysAuGoods item : mALLData) {
            // contains compares with SysAuGoods.equals, so an equal but separate instance is also
            // marked.
            if (mSelectedList.contains(item)) {
                item.setCheckBox(true);
            } else {
                item.setCheckBox(false);
            }
        }

    }
    @Override
    public void getCollectionListData(BaseModel<BasePageModel<SysAuGoods>> result) {

    }

}
