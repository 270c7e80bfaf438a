/*
 * Shows a paged list of goods for the category id stored in the fragment arguments under "cid".
 * Requests go through RecyclePresenter with cateId and page. Results come back in getCateGoodsList
 * or onErrorCode, which read loadingModel and currentPage to decide whether to replace or append
 * the rows and how to end the refresh layout's spinner. The first page is requested from
 * onViewCreated once the listeners are set. The other RecycleView callbacks do nothing here.
 */
package com.ixriria.aumall.modules.home_brand.subtype.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home.goods_detail.adapter.GoodsDetailLikeAdapter;
import com.ixriria.aumall.modules.home_brand.type.m.CategoryModel;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.home_brand.type.p.RecyclePresenter;
import com.ixriria.aumall.modules.home_brand.type.v.RecycleView;
import com.ixriria.aumall.utils.Constant;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品条目列表
 */
public class SubTypeFragment extends BaseFragment<RecyclePresenter> implements RecycleView {

    private Context context;
    /**
     * Page sent with each request. It is 1 after a refresh, is raised by load-more, and is lowered
     * again by onErrorCode when a load-more fails.
     */
    private int currentPage = 1;
    private String cid;
    /**
     * Tells the callbacks whether the request in flight is a refresh or a load-more; it starts as
     * refresh for the first load.
     */
    private Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;
    private GoodsDetailLikeAdapter recyclerAdapter;
    /**
     * Backing list handed to the adapter; a refresh clears it and every response's items are
     * appended.
     */
    private List<SysAuGoods> goodsListAll = new ArrayList<>();
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    public SubTypeFragment() {
        // Required empty public constructor
    }

    @Override
    protected RecyclePresenter createPresenter() {
        return new RecyclePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycle;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is given goodsListAll, which getCateGoodsList fills before calling
        // notifyDataSetChanged.
        recyclerAdapter = new GoodsDetailLikeAdapter(goodsListAll);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(recyclerAdapter);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request so that the next page is fetched; e.g.
                // after page 2 has loaded, this fetches page 3.
                currentPage++;
                loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
                getDataList();
            }
        });
        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                loadingModel = Constant.LoadingModel.MODEL_REF;
                getDataList();
            }
        });
        // The first load runs with the fields' initial values: currentPage 1 in refresh mode.
        getDataList();
        recyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's own data, so the position matches what is
                // shown.
                GoodsDetailNewsActivity.launchActivity(activity, recyclerAdapter.getData().get(position).getId());
            }
        });

    }

    private void getDataList() {

        // A cid of -1 skips the request and leaves the list as it is.
        int cid = getArguments().getInt("cid");
        if (cid != -1) {
            Map<String, Object> params = new HashMap<>();
            params.put("cateId", cid);
            params.put("page", currentPage);
            presenter.getCateGoodsList(params);
        }
    }

    @Override
    public void onErrorCode(BaseModel baseModel) {
        super.onErrorCode(baseModel);
        // A failed refresh keeps page 1. A failed load-more undoes its increment; e.g. page 4
        // fails, currentPage goes back to 3, and the next pull asks for page 4 again.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh(false);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            currentPage--;
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    /**
     * 获取分类商品成功之后本地处理相应逻辑
     *
     * @param baseModel 数据实体类
     */
    @Override
    public void getCateGoodsList(BaseModel<BasePageModel<SysAuGoods>> baseModel) {

        // On refresh, the old rows go and the no-more-data flag is cleared so load-more works
        // again. On load-more, a null or empty list ends paging; e.g. 30 rows from three pages
        // stay, and further pulls stop after page 4 returns nothing.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.setNoMoreData(false);//恢复上拉状态
            goodsListAll.clear();
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            if (baseModel.getData().getList() == null || baseModel.getData().getList().size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();//完成加载并标记没有更多数据 true
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }
        // A null list adds nothing, but the adapter is still notified, so a refresh that returns
        // null shows an empty list.
        if (baseModel.getData().getList() != null) {
            goodsListAll.addAll(baseModel.getData().getList());
        }
        recyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCateGoodsListSuccess(BaseModel<BasePageModel<GoodListInfo>> baseModel) {
    }

    @Override
    public void getPhotoListData(BaseModel<List<SysPhotoModel>> basePageModel) {
    }

    @Override
    public void getCategorySuccess(BaseModel<List<CategoryModel>> baseModel) {

    }

    /**
     * Creates the fragment without arguments. getDataList reads the category id from the arguments
     * bundle under "cid", so that bundle has to be set before the view is created.
     */
    public static SubTypeFragment newInstance() {
        return new SubTypeFragment();
    }

    @Override
    public void getGuessYourLikeGoodsList(BaseModel<List<SysAuGoods>> basePageModel) {
    }
}
