/*
 * Lists the goods of one category with pull-to-refresh and paged load-more, and shows a banner of
 * that category's photos as a list header. Each request sends a goods page request and a photo
 * request through RecyclePresenter. loadingModel and currentPage record whether the pending reply
 * refreshes or appends. The success and error callbacks read them to finish the right indicator
 * and to roll back the page number on a failed load-more. goodsListAll collects all loaded pages
 * and is the list given to the adapter.
 */
package com.ixriria.aumall.modules.home_brand.type.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home.goods_detail.adapter.GoodsDetailLikeAdapter;
import com.ixriria.aumall.modules.home.newhome.adapter.BannerImageLoader;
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
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecycleFragment extends BaseFragment<RecyclePresenter> implements RecycleView {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    private Banner typeRvView;
    private GoodsDetailLikeAdapter recyclerAdapter;

    /**
     * One-based page number sent as "page"; refresh resets it to 1 and load-more advances it.
     */
    private int currentPage = 1;
    /**
     * Marks whether the pending goods reply replaces the list (MODEL_REF) or appends to it
     * (MODEL_LOAD_MORE).
     */
    private Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;
    private List<SysAuGoods> goodsListAll = new ArrayList<>();
    private View typeView;

    public static RecycleFragment newInstance() {
        return new RecycleFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header needs the bound recyclerView to supply layout parameters from its parent, so
        // it is inflated here and not earlier.
        typeView = getHeaderView();
        typeRvView = (Banner) typeView.findViewById(R.id.banner);
        recyclerAdapter = new GoodsDetailLikeAdapter(goodsListAll);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.addHeaderView(typeView);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentPage++;
                loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
                getDataList();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                loadingModel = Constant.LoadingModel.MODEL_REF;
                getDataList();
            }
        });
        // The first load runs in refresh mode on page 1, the field defaults, so the reply clears
        // and fills the list.
        getDataList();
        recyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list, and that item's id opens the goods
                // detail screen.
                GoodsDetailNewsActivity.launchActivity(RecycleFragment.this.activity,recyclerAdapter.getData().get(position).getId());
            }
        });
    }

    private void getDataList() {
        // Bundle.getInt returns 0 when "cid" is absent, so requests are skipped only when the id
        // was stored as -1.
        int cid = getArguments().getInt("cid");
        if (cid!=-1){
            Map<String,Object> params = new HashMap<>();
            params.put("cateId",cid);
            params.put("page",currentPage);
            presenter.getCateGoodsList(params);
            Log.e("recycleFragment","rid==="+cid);
            // The photo request is sent again on every refresh and every load-more, together with
            // the goods page.
            presenter.getPhotoListData("cate",cid);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycle;
    }

    @Override
    protected RecyclePresenter createPresenter() {
        return new RecyclePresenter(this);
    }

    private View getHeaderView() {
        // Inflating with the parent but attachToRoot false gives the header proper layout
        // parameters without adding it to the hierarchy; the adapter adds it as a header.
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_recycle_type_list,
                (ViewGroup) recyclerView.getParent(), false);
        return view;
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh(false);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            smartRefreshLayout.finishLoadMore(false);
            // Undoes the increment from onLoadMore so the next load-more asks for the same page
            // again. Example: page 3 fails, so currentPage goes back to 2, and the next pull
            // requests 3 once more.
            if (currentPage > 1) {
                currentPage--;
            }
        }
    }

    @Override
    public void getCateGoodsListSuccess(BaseModel<BasePageModel<GoodListInfo>> modelBasePageModel) {

    }

    @Override
    public void getCateGoodsList(BaseModel<BasePageModel<SysAuGoods>> basePageModelBaseModel) {
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.setNoMoreData(false);
            // A refresh clears goods from earlier pages before adding page 1.
            goodsListAll.clear();
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // An empty or null page on load-more ends paging; the refresh branch calls
            // setNoMoreData(false) to allow paging again.
            if (basePageModelBaseModel.getData().getList() == null||basePageModelBaseModel.getData().getList().size()==0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }
        // A null list adds nothing, but the adapter is still told to redraw.
        if (basePageModelBaseModel.getData().getList() != null) {
            goodsListAll.addAll(basePageModelBaseModel.getData().getList());
        }
        recyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void getGuessYourLikeGoodsList(BaseModel<List<SysAuGoods>> likeGoods) {

    }

    @Override
    public void getPhotoListData(BaseModel<List<SysPhotoModel>> sysPhotoModelBaseModel) {
        List<SysPhotoModel> photoModels = sysPhotoModelBaseModel.getData();
        // With photos, the banner loads them through BannerImageLoader and advances every 3000 ms;
        // an empty list hides the banner.
        if (photoModels.size()>0){
            typeRvView.setVisibility(View.VISIBLE);
            typeRvView.setImageLoader(new BannerImageLoader());
            typeRvView.setImages(photoModels);
            typeRvView.setDelayTime(3000);
            typeRvView.start();
        }else {
            typeRvView.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCategorySuccess(BaseModel<List<CategoryModel>> diyCateList) {

    }

}
