/*
 * Shows a paged list of goods, chosen by the launch type, with a banner header above it.
 * Pull-to-refresh and pull-up load both go through getData, and the shared page counter and
 * loadingModel record which kind of request is pending. The presenter answers through the view
 * callbacks, which use loadingModel to close the right indicator and then either replace or extend
 * modelList. Banner images are fetched separately, once on creation and again on each refresh. Row
 * buttons open a spec dialog in the adapter; spec, cart and order results come back here and are
 * handed on.
 */
package com.ixriria.aumall.modules.home.sell_well_goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailActivity;
import com.ixriria.aumall.modules.home.goods_detail.m.SysAuProducts;
import com.ixriria.aumall.modules.home.newhome.adapter.BannerImageLoader;
import com.ixriria.aumall.modules.home.sell_well_goods.adapter.SellWellGoodsAdapter;
import com.ixriria.aumall.modules.home.sell_well_goods.p.SellWellPresenter;
import com.ixriria.aumall.modules.home.sell_well_goods.v.SellWellGoodsView;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.order.sure_orders.SureOrdersActivity;
import com.ixriria.aumall.utils.Constant;
import com.ixriria.aumall.utils.ToastUtils;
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

public class SellWellGoodsActivity extends BaseActivity<SellWellPresenter> implements SellWellGoodsView {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    SellWellGoodsAdapter wellGoodsAdapter;
    /**
     * Page number sent with each request. It starts at 1, goes back to 1 on refresh and goes up by
     * one before each load-more request.
     */
    int page = 1;
    /**
     * Starts in refresh mode, so the first response after onCreate clears and fills the list the
     * same way a refresh does.
     */
    private Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;
    /**
     * The adapter shows this same list object, so it is cleared and filled in place rather than
     * replaced.
     */
    List<SysAuGoods> modelList = new ArrayList<>();
    Banner banner;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sell_well_goods;
    }

    /**
     * Types 1 and 2 pick the list and the title. Any other value gets the type 1 title and a
     * request without commendId.
     */
    public static void launchActivity(Activity activity, int type){
        Intent intent = new Intent(activity, SellWellGoodsActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected SellWellPresenter createPresenter() {
        return new SellWellPresenter(this);
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh(false);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // The failed page was never loaded, so the next pull-up asks for it again.
            page--;
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra reads as 1. Type 2 gets its own title, and 1 and every other value share
        // the first title.
        int type = getIntent().getIntExtra("type", 1);
        switch (type){
            case 1:
                setBaseTitle("畅销榜单");
                break;
            case 2:
                setBaseTitle("优惠活动");
                break;
            default:
                setBaseTitle("畅销榜单");
                break;
        }
        baseRightText.setVisibility(View.GONE);

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so getData sends the next page; onErrorCode lowers it
                // again if that request fails.
                page++;
                loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts over from page 1 and reloads the banner as well as the list.
                page = 1;
                loadingModel = Constant.LoadingModel.MODEL_REF;
                getData();
                getImageList();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        wellGoodsAdapter = new SellWellGoodsAdapter(modelList, presenter);
        recyclerView.setAdapter(wellGoodsAdapter);
        wellGoodsAdapter.setEmptyView(R.layout.view_empty_list, recyclerView);

        // The header is inflated with no parent. The banner inside it is kept in a field so
        // getImageUrlLists can fill it later.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.head_sell_well_view, null);
        banner = headerView.findViewById(R.id.banner);

        wellGoodsAdapter.addHeaderView(headerView);

        wellGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailActivity.launchActivity(activity, modelList.get(position).getId());
            }
        });

        // The first load runs in refresh mode, as set by the field initialiser.
        getData();
        getImageList();
    }

    private void getImageList() {
        int type = getIntent().getIntExtra("type", 1);
        presenter.getImageLists(type);
    }

    private void getData() {

        // Example: type 2 on page 3 sends page=3 and commendId=6, type 1 sends commendId=5, and
        // any other type sends only page.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        int type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            map.put("commendId", 5);
        } else if (type == 2) {
            map.put("commendId", 6);
        }
        presenter.getSellWellGoodsData(map);
    }

    @Override
    public void getSellWellGoodsData(BaseModel<BasePageModel<SysAuGoods>> baseModel) {
        // On refresh, this closes the indicator and re-enables load-more, which an earlier empty
        // page may have turned off. It also clears the list before the new page is added.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.setNoMoreData(false);
            modelList.clear();
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // A null or empty page during load-more marks the end of the data, so later pull-ups
            // stop asking for more.
            if (baseModel.getData().getList() == null || baseModel.getData().getList().size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }
        // A null list adds nothing, but the adapter is still notified.
        if (baseModel.getData().getList() != null) {
            modelList.addAll(baseModel.getData().getList());
        }
        wellGoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void addShopCarSuccess(BaseModel<String> baseModel) {
        ToastUtils.showMsg(baseModel.getMsg());
    }

    @Override
    public void updateGoodsSpecSuccess(BaseModel<SysAuProducts> model) {
        if (wellGoodsAdapter != null) {
            wellGoodsAdapter.updateGoodsSpecSuccess(model);
        }
    }

    @Override
    public void createOrdersSuccess(BaseModel<String> model) {
        // The returned data string is passed on to the order confirmation screen.
        SureOrdersActivity.launchActivity(activity, model.getData());
    }

    @Override
    public void getImageUrlLists(BaseModel<List<SysPhotoModel>> baseModel) {

        List<SysPhotoModel> imageUrlList = baseModel.getData();
        // The loader, the images and a 3000 ms delay are set on every response, then start begins
        // the slideshow.
        banner.setImageLoader(new BannerImageLoader());
        banner.setImages(imageUrlList);
        banner.setDelayTime(3000);

        banner.start();
    }
}
