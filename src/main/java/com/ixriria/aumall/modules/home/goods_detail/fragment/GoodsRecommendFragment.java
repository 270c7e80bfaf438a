/*
 * Shows recommended goods in a two-column grid inside a pull-to-refresh layout, and opens the
 * goods detail screen when a cell is tapped. onViewCreated wires the grid, adapter and listeners,
 * then asks RecyclePresenter for data. Replies come back through the view callbacks, which clear
 * or extend goodsList and notify the adapter. loadingModel is the state that links them: each
 * listener sets it before calling getGoodsListData, and the callback reads it to decide whether to
 * replace the list and which indicator to finish.
 */
package com.ixriria.aumall.modules.home.goods_detail.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home_brand.brand_detail.adapter.BrandGoodsListAdapter;
import com.ixriria.aumall.modules.home_brand.type.m.CategoryModel;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.home_brand.type.p.RecyclePresenter;
import com.ixriria.aumall.modules.home_brand.type.v.CategoryView;
import com.ixriria.aumall.modules.home_brand.type.v.RecycleView;
import com.ixriria.aumall.utils.Constant;
import com.ixriria.aumall.view.ItemDecoration.GridItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-column grid of recommended goods with pull-to-refresh. Results arrive through the
 * RecycleView callbacks and are collected in goodsList.
 */
public class GoodsRecommendFragment extends BaseFragment<RecyclePresenter> implements CategoryView, RecycleView{

    /**
     * Assigned by GoodsRecommendFragment_ViewBinding from R.id.recycler, and set back to null by
     * its unbind.
     */
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    BrandGoodsListAdapter likeAdapter;

    /**
     * The adapter is built on this reference, so the callbacks change the list in place with clear
     * and addAll rather than assigning a new list.
     */
    private List<SysAuGoods> goodsList = new ArrayList<>();
    /**
     * Marks whether the next reply answers a refresh or a load-more; it starts as MODEL_REF, so
     * the first request made in onViewCreated replaces the list.
     */
    private Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_recommend;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        GridItemDecoration gridInter = new GridItemDecoration.Builder(activity)
                .setColorResource(R.color.colorfff7f7f7)
                .setShowLastLine(true)
                .setHorizontalSpan(R.dimen.space_5)
                .setVerticalSpan(R.dimen.space_5)
                .build();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(gridInter);

        likeAdapter = new BrandGoodsListAdapter(goodsList);
        recyclerView.setAdapter(likeAdapter);


        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The mode is set before the request so that the reply clears the list instead of
                // appending to it.
                loadingModel = Constant.LoadingModel.MODEL_REF;
                page = 1;
                getGoodsListData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
                getGoodsListData();
            }
        });
        // guessYourLike takes no page and answers the whole list each time, so a load-more would
        // only append the same goods again.
        smartRefreshLayout.setEnableLoadMore(false);

        // Initial load; it runs in refresh mode, so its reply clears goodsList before filling it.
        getGoodsListData();

        likeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is looked up in goodsList, and the detail screen is launched
                // with the four values taken from that item.
                SysAuGoods goods = goodsList.get(position);
                GoodsDetailNewsActivity.launchActivity(activity, goods.getId(), goods.getProductId(), goods.getGoodsType(), goods.getActivityId());
            }
        });

    }

    /**
     * Refresh, load-more and the initial load all call the same presenter request, which takes no
     * arguments.
     */
    private void getGoodsListData(){
        presenter.getGuessYourLikeGoodsList();
    }

    public static GoodsRecommendFragment newInstance(){
        return new GoodsRecommendFragment();
    }

    @Override
    protected RecyclePresenter createPresenter() {
        return new RecyclePresenter(this);
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // Closes whichever indicator the current mode started, passing false to mark the attempt
        // as failed so the spinner stops.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh(false);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void getCateGoodsList(BaseModel<BasePageModel<SysAuGoods>> model) {
        // Same flow as getGuessYourLikeGoodsList, but the goods sit inside a page model, so
        // model.getData() must be non-null while getList() may be null.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.setNoMoreData(false);
            goodsList.clear();
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // An empty or null page ends load-more in the no-more-data state, which a later
            // refresh clears again through setNoMoreData(false).
            if (model.getData().getList() == null || model.getData().getList().size() == 0){
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                smartRefreshLayout.finishLoadMore();
            }
        }
        if (model.getData().getList() != null) {
            goodsList.addAll(model.getData().getList());
        }
        likeAdapter.notifyDataSetChanged();
    }

    @Override
    public void getGuessYourLikeGoodsList(BaseModel<List<SysAuGoods>> model) {
        // Example: a refresh reply with 8 goods clears the list and adds the 8, giving four rows;
        // a load-more reply with 8 appends them after the current ones.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.setNoMoreData(false);
            goodsList.clear();
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // Null or empty data on load-more finishes in the no-more-data state and appends
            // nothing.
            if (model.getData() == null || model.getData().size() == 0){
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                smartRefreshLayout.finishLoadMore();
            }
        }
        // A null data list adds nothing, yet the adapter is still notified, so after a refresh the
        // grid shows empty.
        if (model.getData() != null) {
            goodsList.addAll(model.getData());
        }
        likeAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCategorySuccess(BaseModel<List<CategoryModel>> model) {

    }

    @Override
    public void getPhotoListData(BaseModel<List<SysPhotoModel>> model) {

    }

    @Override
    public void getCateGoodsListSuccess(BaseModel<BasePageModel<GoodListInfo>> model) {

    }
}
