/*
 * Shows a brand's goods in a two-column staggered grid with pull-to-refresh, load-more paging and
 * four sort tabs. Every request passes the same four values to the presenter: brandId, sort key
 * sidx, order and page. Refresh, a tab click or a price toggle resets page to 1 and marks the load
 * as a refresh. Load-more increments page and marks it as an append. When the presenter calls back
 * into getThirdBrandGoodsListData, loadingModel decides whether the rows replace the list or are
 * added to its end. The adapter and the item-click handler share one list that is only changed in
 * place.
 */
package com.ixriria.aumall.modules.home_brand.brand_type;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home.search.BrandSearchActivity;
import com.ixriria.aumall.modules.home_brand.brand_detail.adapter.BrandGoodsListAdapter;
import com.ixriria.aumall.modules.home_brand.brand_detail.p.BrandGoodsPresenter;
import com.ixriria.aumall.modules.home_brand.brand_detail.v.BrandGoodsView;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.utils.Constant;
import com.ixriria.aumall.view.ItemDecoration.GridItemDecoration;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BrandThirdDetailActivity extends BaseActivity<BrandGoodsPresenter> implements BrandGoodsView {
    @BindView(R.id.txt_title)
    TextView textTitle;
    @BindView(R.id.txt_share)
    TextView textShare;
    @BindView(R.id.txt_search)
    TextView textSearch;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.text_new)
    TextView textNew;
    @BindView(R.id.text_price)
    TextView textPrice;
    @BindView(R.id.text_popularity)
    TextView mTextPopularity;
    @BindView(R.id.text_sales)
    TextView mTextSales;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppbarlayout;
    /**
     * Read once from the launching intent and sent with every request and search launch.
     */
    private Integer brandId;
    private String brandName;
    private BrandGoodsListAdapter goodsListAdapter;
    /**
     * Page numbers start at 1; load-more moves to the next page, and every reset returns here.
     */
    private int page = 1;
    /**
     * Sort key sent to the presenter: "new", "pri", "person" or "nums", set by the tab handlers
     * below.
     */
    private String sidx = "new";
    private String order = "desc";
    /**
     * Set just before each request and read when its response arrives, so a reply is handled
     * according to the most recent kind of load that was started.
     */
    private Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;
    /**
     * The adapter is built over this same list instance, so it must be cleared and refilled rather
     * than replaced.
     */
    private List<SysAuGoods> goodsListModelList = new ArrayList<>();

    @Override
    protected BrandGoodsPresenter createPresenter() {
        return new BrandGoodsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_third;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 when the key is absent, so a missing brandId becomes 0 rather
        // than null.
        brandId = bundle.getInt("brandId");
        brandName = bundle.getString("brandName");

        // Share is hidden on this screen; only search stays active in the header.
        textShare.setVisibility(View.GONE);
        textTitle.setText(brandName);
        goodsListAdapter = new BrandGoodsListAdapter(goodsListModelList);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        GridItemDecoration decoration = new GridItemDecoration.Builder(activity)
                .setColorResource(R.color.colorfff7f7f7)
                .setShowLastLine(true)
                .setHorizontalSpan(R.dimen.space_2)
                .setVerticalSpan(R.dimen.space_2)
                .build();
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // The grid does not start nested scrolling, so its scroll gestures are not passed on to a
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(goodsListAdapter);
        recyclerView.addItemDecoration(decoration);
        goodsListAdapter.setEmptyView(R.layout.view_empty_list, recyclerView);

        // The first page loads in refresh mode with the default sort, newest first, descending.
        presenter.getThirdBrandDetailListData(brandId, sidx, order, page);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh rebuilds the list from page 1 and keeps the current sort key and
                // order.
                page = 1;
                loadingModel = Constant.LoadingModel.MODEL_REF;
                presenter.getThirdBrandDetailListData(brandId, sidx, order, page);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request is sent. The response then appends, and the
                // rows already shown stay in place.
                page++;
                loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
                presenter.getThirdBrandDetailListData(brandId, sidx, order, page);
            }
        });
        goodsListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Position indexes the shared list directly; this matches the adapter because both use
            // the same instance.
            GoodsDetailNewsActivity.launchActivity(activity, goodsListModelList.get(position).getId(),
                    goodsListModelList.get(position).getProductId(), goodsListModelList.get(position).getGoodsType(), goodsListModelList.get(position).getActivityId());
        });

    }

    @OnClick({R.id.text_new, R.id.layout_text_price, R.id.text_popularity, R.id.text_sales, R.id.txt_search})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.text_new:
                setSearchTerm(textNew, "new");
                break;
            case R.id.layout_text_price:
                // The highlight comes first because it resets the price icon to its neutral state;
                // the branch below then replaces that icon with the arrow for the new order.
                setTextColorSelect(textPrice);
                sidx = "pri";
                // Price toggles the current order instead of resetting it. Starting from the
                // default "desc", the first tap gives "asc" with the price_high icon and the next
                // gives "desc" with price_low. Coming from another tab, which always leaves
                // "desc", the first price tap is therefore ascending.
                if ("asc".equals(order)) {
                    order = "desc";
                    Drawable drawable = getResources().getDrawable(R.mipmap.price_low);
                    // setCompoundDrawables uses the drawable's existing bounds, so they are set to
                    // its minimum size first; without them the icon would have no size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textPrice.setCompoundDrawables(null, null, drawable, null);
                } else if ("desc".equals(order)) {
                    order = "asc";
                    Drawable drawable = getResources().getDrawable(R.mipmap.price_high);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textPrice.setCompoundDrawables(null, null, drawable, null);
                }
                // A new sort always restarts from page 1 and replaces the list.
                page = 1;
                loadingModel = Constant.LoadingModel.MODEL_REF;
                presenter.getThirdBrandDetailListData(brandId, sidx, order, page);
                break;

            case R.id.text_popularity: //人气
                setSearchTerm(mTextPopularity, "person");
                break;
            case R.id.text_sales: //销量
                setSearchTerm(mTextSales, "nums");
                break;
            case R.id.txt_search:
                Bundle bundle = new Bundle();
                bundle.putInt("brandId", brandId);
                // Opens brand search limited to this brand and labelled with origin "cate".
                bundle.putString("from", "cate");
                BrandSearchActivity.launchActivity(activity, BrandSearchActivity.class, bundle);
                break;
        }
    }

    private void setTextColorSelect(TextView textView) {
        // Only one tab is highlighted at a time: every tab goes back to the normal colour before
        // the chosen one is coloured.
        resetTextViewColor();
        textView.setTextColor(getResources().getColor(R.color.colordbc291));
    }

    private void resetTextViewColor() {
        int nomColor = getResources().getColor(R.color.colorff333);
        textPrice.setTextColor(nomColor);
        textNew.setTextColor(nomColor);
        mTextPopularity.setTextColor(nomColor);
        mTextSales.setTextColor(nomColor);
        // Clearing the highlight also resets the price arrow, so leaving price for another tab
        // removes its direction icon.
        Drawable drawable = getResources().getDrawable(R.mipmap.price_normal);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textPrice.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Shared by the non-price tabs. Each one sets its sort key, forces descending order, restarts
     * at page 1 and requests a fresh list.
     */
    private void setSearchTerm(TextView textView, String term) {
        sidx = term;
        order = "desc";
        page = 1;
        loadingModel = Constant.LoadingModel.MODEL_REF;
        setTextColorSelect(textView);
        presenter.getThirdBrandDetailListData(brandId, sidx, order, page);
    }

    @Override
    public void getThirdBrandGoodsListData(BaseModel<BasePageModel<SysAuGoods>> model) {
        // With a total count of 0 the app bar holding the sort tabs is hidden. The null checks
        // cover a callback that arrives after the binding has cleared the field.
        if (model.getData().getTotalCount() > 0) {
            if (mAppbarlayout != null) {
                mAppbarlayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (mAppbarlayout != null) {
                mAppbarlayout.setVisibility(View.GONE);
            }
        }
        List<SysAuGoods> list = model.getData().getList();
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh();
            // A refresh turns load-more back on, in case an earlier empty page had marked the list
            // as finished.
            smartRefreshLayout.setNoMoreData(false);
            // Clearing and refilling the shared list keeps the adapter's reference valid; a null
            // list leaves it empty, and the empty view is shown.
            goodsListModelList.clear();
            if (list != null) {
                goodsListModelList.addAll(list);
            }
            goodsListAdapter.notifyDataSetChanged();
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // An empty or null page ends paging, so the footer reports no more data and stops
            // asking for more.
            if (model.getData().getList() == null || model.getData().getList().size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
            // Rows are added after the current end. For example, with 20 rows shown and 10
            // returned, start is 20 and rows 20 to 29 are announced as inserted.
            int start = goodsListModelList.size();
            if (list != null) {
                goodsListModelList.addAll(list);
            }
            if (start > 0) {
                goodsListAdapter.notifyItemRangeInserted(start, goodsListModelList.size() - start);
            } else {
                // When the list was empty there is nothing to offset from, so the whole data set
                // is reported as changed.
                goodsListAdapter.notifyDataSetChanged();
            }
        }
    }
}
