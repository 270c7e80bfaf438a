/*
 * A brand detail screen that shows a banner image, a horizontal strip of top goods and a
 * two-column staggered grid of the brand's goods. The grid has sort tabs for new, popularity,
 * sales and price, plus pull to refresh and load more. Request methods go through a
 * BrandGoodsPresenter, and the BrandGoodsView callbacks fill the backing lists and notify the
 * adapters. The fields page, sidx, order and loadingModel are set before each goods request. The
 * callbacks read them to decide whether to replace or append the list and which finish call the
 * refresh layout gets.
 */
package com.ixriria.aumall.modules.home_brand.brand_detail.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePageModelChild;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel;
import com.ixriria.aumall.modules.home_brand.brand.m.BrandModel;
import com.ixriria.aumall.modules.home_brand.brand_detail.adapter.BrandGoodsListAdapter;
import com.ixriria.aumall.modules.home_brand.brand_detail.adapter.BrandTopGoodsAdapter;
import com.ixriria.aumall.modules.home_brand.brand_detail.p.BrandGoodsPresenter;
import com.ixriria.aumall.modules.home_brand.brand_detail.v.BrandGoodsView;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.utils.ActivitySkipUtils;
import com.ixriria.aumall.utils.Constant;
import com.ixriria.aumall.utils.GoodsSkipModel;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.view.ItemDecoration.GridItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BrandNewDetailFragment extends BaseFragment<BrandGoodsPresenter> implements BrandGoodsView {
    /**
     * Grid adapter, created in onViewCreated over goodsListModelList.
     */
    BrandGoodsListAdapter goodsListAdapter;

    /**
     * Taken from the "brandId" argument in onViewCreated. It becomes -1 when the key is absent and
     * stays null when there are no arguments at all.
     */
    private Integer brandId;
    private BrandTopGoodsAdapter brandTopGoodsAdapter;

    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppbarlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.top_recycler)
    RecyclerView topRecyclerView;
    @BindView(R.id.text_new)
    TextView textNew;
    @BindView(R.id.text_popularity)
    TextView mTextPopularity;
    @BindView(R.id.text_sales)
    TextView mTextSales;
    @BindView(R.id.text_price)
    TextView textPrice;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Backing list owned by goodsListAdapter. It is only changed in place, and every change is
     * followed by an adapter notification.
     */
    private List<SysAuGoods> goodsListModelList = new ArrayList<>();
    /**
     * Backing list of brandTopGoodsAdapter, replaced wholesale by each top-goods result.
     */
    private List<SysAuGoods> topGoodsData = new ArrayList<>();
    /**
     * One-based page number of the goods grid, reset to 1 by every refresh or sort change.
     */
    private int page = 1;
    /**
     * Sort key sent with each goods request: "new", "person", "nums" or "pri".
     */
    private String sidx = "new";
    /**
     * Sort direction, either "desc" or "asc". Only the price tab ever switches it to "asc".
     */
    private String order = "desc";
    /**
     * Kind of goods request in flight. getBrandGoodsListData and onErrorCode read it to replace or
     * append data and to finish the right indicator.
     */
    private Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;

    /**
     * putInt unboxes brandId, so passing null throws a NullPointerException.
     */
    public static BrandNewDetailFragment newInstance(Integer brandId) {
        BrandNewDetailFragment fragment = new BrandNewDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("brandId", brandId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Every tab is reset first, so exactly one tab carries the highlight color.
     */
    private void setTextColorSelect(TextView textView) {
        resetTextViewColor();
        textView.setTextColor(getResources().getColor(R.color.colordbc291));
    }

    /**
     * Also restores the neutral price icon, which clears the asc or desc arrow whenever another
     * tab is chosen.
     */
    private void resetTextViewColor() {
        int colorff333 = getResources().getColor(R.color.colorff333);
        textPrice.setTextColor(colorff333);
        textNew.setTextColor(colorff333);
        mTextPopularity.setTextColor(colorff333);
        mTextSales.setTextColor(colorff333);
        Drawable drawable = getResources().getDrawable(R.mipmap.price_normal);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textPrice.setCompoundDrawables(null, null, drawable, null);

    }

    /**
     * Non-price tabs always sort descending and restart as a refresh from page 1. Resetting order
     * to "desc" means the next price click sorts ascending.
     */
    private void setSearchTerm(TextView textView, String str) {
        sidx = str;
        order = "desc";
        page = 1;
        loadingModel = Constant.LoadingModel.MODEL_REF;
        setTextColorSelect(textView);
        getBrandGoodsList();
    }

    @OnClick({R.id.text_sales, R.id.text_new, R.id.layout_text_price, R.id.text_popularity})
    public void clickView(View view) {
        switch (view.getId()) {
            // setTextColorSelect first restores the neutral icon, and the toggle then draws the
            // arrow. From "desc" a click gives "asc" with price_high; from "asc" it gives "desc"
            // with price_low.
            case R.id.layout_text_price:
                setTextColorSelect(textPrice);
                sidx = "pri";
                if ("asc".equals(order)) {
                    order = "desc";
                    Drawable drawable = getResources().getDrawable(R.mipmap.price_low);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textPrice.setCompoundDrawables(null, null, drawable, null);
                } else if ("desc".equals(order)) {
                    order = "asc";
                    Drawable drawable = getResources().getDrawable(R.mipmap.price_high);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textPrice.setCompoundDrawables(null, null, drawable, null);
                }
                page = 1;
                loadingModel = Constant.LoadingModel.MODEL_REF;
                getBrandGoodsList();
                break;
            case R.id.text_new:
                setSearchTerm(textNew, "new");
                break;
            case R.id.text_popularity:
                setSearchTerm(mTextPopularity, "person");
                break;
            case R.id.text_sales:
                setSearchTerm(mTextSales, "nums");
                break;
        }
    }

    /**
     * Sends the current sort key, direction and page. The answer arrives in getBrandGoodsListData,
     * or in onErrorCode on failure.
     */
    private void getBrandGoodsList() {
        presenter.getBrandGoodsListData(brandId, sidx, order, page);
    }

    private void getBrandModelData() {
        presenter.getBrandData(String.valueOf(brandId));
    }

    private void getBrandTopData() {
        // The top strip is requested with fixed arguments, so each refresh fetches the same slice
        // again.
        presenter.getBrandTopData(brandId, 20, 1);
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh(false);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            page--;
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void shareGoodsSuccess(BaseModel<ShareModel> shareModelBaseModel) {

    }

    @Override
    protected BrandGoodsPresenter createPresenter() {
        return new BrandGoodsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brand_new_detail;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            brandId = arguments.getInt("brandId", -1);
        }
        // The "new" tab is highlighted by default, matching the initial sidx value of "new".
        setTextColorSelect(textNew);
        goodsListAdapter = new BrandGoodsListAdapter(goodsListModelList);

        // Two vertical columns, with the spacing supplied by the GridItemDecoration below.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        GridItemDecoration gridItemDecoration = new GridItemDecoration.Builder(activity)
                .setColorResource(R.color.colorfff7f7f7)
                .setShowLastLine(true)
                .setHorizontalSpan(R.dimen.space_2)
                .setVerticalSpan(R.dimen.space_2)
                .build();
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(goodsListAdapter);
        recyclerView.addItemDecoration(gridItemDecoration);
        // The empty layout is shown whenever goodsListModelList has no items, e.g. after a refresh
        // returns nothing.
        goodsListAdapter.setEmptyView(R.layout.view_empty_list, recyclerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        topRecyclerView.setLayoutManager(linearLayoutManager);
        topRecyclerView.setNestedScrollingEnabled(false);

        brandTopGoodsAdapter = new BrandTopGoodsAdapter(topGoodsData);
        topRecyclerView.setAdapter(brandTopGoodsAdapter);

        // The three requests are sent without waiting on each other. loadingModel starts as
        // MODEL_REF, so the first goods result replaces the list.
        getBrandTopData();
        getBrandGoodsList();
        getBrandModelData();
        //刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // All three requests are sent again, but only the goods callbacks finish the
                // refresh indicator.
                page = 1;
                loadingModel = Constant.LoadingModel.MODEL_REF;
                getBrandTopData();
                getBrandGoodsList();
                getBrandModelData();
            }
        });
        //加载更多
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request and stepped back on error, so the next
                // attempt asks for the same page again.
                page++;
                loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
                getBrandGoodsList();
            }
        });


        //商品的点击事件
        goodsListAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View itemView, int position) -> GoodsDetailNewsActivity.launchActivity(activity, goodsListModelList.get(position).getId(), goodsListModelList.get(position).getProductId(), goodsListModelList.get(position).getGoodsType(), goodsListModelList.get(position).getActivityId()));
        // The position is used directly as an index into topGoodsData.
        brandTopGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailNewsActivity.launchActivity(activity, topGoodsData.get(position).getId(), topGoodsData.get(position).getProductId(), topGoodsData.get(position).getGoodsType(), topGoodsData.get(position).getActivityId());
            }
        });
    }

    /**
     * A null model leaves the banner untouched. Otherwise a click builds a GoodsSkipModel from the
     * brand's type and content, navigates with it, and then reports the click to Sensors
     * analytics.
     */
    private void setBrandDesData(BrandModel brandModel) {
        if (brandModel != null) {
            ImageLoader.displayBannerImage(activity, brandModel.getImg(), imgBg);
            imgBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodsSkipModel skipModel = new GoodsSkipModel.Builder(brandModel.getType()).value(brandModel.getContent()).build();
                    ActivitySkipUtils.gotoActivity(activity, skipModel);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    @Override
    public void getBrandGoodsListData(BaseModel<BasePageModelChild<SysAuGoods, BrandModel>> baseModel) {
        // The app bar is shown only when the total count is above zero, and it is re-checked on
        // every page result.
        if (baseModel.getData().getTotalCount() > 0) {
            if (mAppbarlayout != null) {
                mAppbarlayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (mAppbarlayout != null) {
                mAppbarlayout.setVisibility(View.GONE);
            }
        }
        List<SysAuGoods> listData = baseModel.getData().getList();
        // The refresh branch clears and refills the list and calls setNoMoreData(false), so
        // loading more works again after a previous end of data.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.setNoMoreData(false);
            goodsListModelList.clear();
            if (listData != null) {
                goodsListModelList.addAll(listData);
            }
            goodsListAdapter.notifyDataSetChanged();
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // An empty or null page ends paging with no more data. Further load-more gestures then
            // stop until the next refresh.
            if (baseModel.getData().getList() == null || baseModel.getData().getList().size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
            // start is the old size, so only the new rows are announced. E.g. 20 existing, 10 new
            // and 0 headers gives notifyItemRangeInserted(20, 10).
            int start = goodsListModelList.size();
            if (listData != null) {
                goodsListModelList.addAll(listData);
            }
            if (start > 0) {
                // Adapter positions count header views, so the header count is added to the list
                // index.
                goodsListAdapter.notifyItemRangeInserted(start + goodsListAdapter.getHeaderLayoutCount(), goodsListModelList.size() - start);
            } else {
                // When the list was empty, a full change is sent so the empty view is swapped out.
                goodsListAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void createShareSuccess(BaseModel<Map<String, Object>> baseModel) {

    }

    @Override
    public void getBrandModel(BaseModel<BrandModel> baseModel) {
        // Any brand result goes to setBrandDesData, which ignores null data.
        setBrandDesData(baseModel.getData());
    }

    @Override
    public void getBrandTopDataSuccess(BaseModel<BasePageModel<SysAuGoods>> baseModel) {
        // The whole strip is replaced. A null list leaves it empty.
        List<SysAuGoods> list = baseModel.getData().getList();
        topGoodsData.clear();
        if (list != null) {
            topGoodsData.addAll(list);
        }
        brandTopGoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public RecyclerView getScrollTopRecyclerView() {
        return recyclerView;
    }
}
