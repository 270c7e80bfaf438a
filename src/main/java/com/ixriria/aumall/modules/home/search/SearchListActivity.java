/*
 * Shows goods matching a search phrase passed in the launch intent, as a two-column staggered grid
 * or a single-column list, and lets the user sort by price, filter by brand, refresh and load more
 * pages. Each query builds a parameter map and hands it to the presenter. The reply comes back in
 * getSearchGoodsList, which reads the shared page and loadingModel fields to decide whether to
 * replace or extend goodsList, the one list both adapters read. When a refresh returns nothing
 * outside the fresh mode, a recommendation request fills a footer, and its reply chains a request
 * for ad images placed at the head of that footer's list. The search box takes no typing here, and
 * touching it closes the screen.
 */
package com.ixriria.aumall.modules.home.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.model.GuessYouLikeAds;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home.goods_detail.adapter.GoodsDetailLikeAdapter;
import com.ixriria.aumall.modules.home.goods_detail.adapter.GoodsDetailSearchGridAdapter;
import com.ixriria.aumall.modules.home.newhome.adapter.NewHomeAdsAdapter;
import com.ixriria.aumall.modules.home.newhome.m.AppHomeNewPhotoModel;
import com.ixriria.aumall.modules.home.newhome.m.HomeMorePhotoModel;
import com.ixriria.aumall.modules.home.newhome.m.ImageUnifyModel;
import com.ixriria.aumall.modules.home.search.p.SearchHotPresenter;
import com.ixriria.aumall.modules.home.search.v.SearchView;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.utils.Constant;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.view.layoutmanager.MyStaggeredGridLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ypx.imagepicker.utils.PStatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：搜索界面
 */
public class SearchListActivity extends BaseActivity<SearchHotPresenter> implements SearchView {
    /**
     * Backing list shared by the list and grid adapters, so switching layout keeps the loaded
     * results without a new request.
     */
    List<SysAuGoods> goodsList = new ArrayList<>();
    /**
     * List-mode adapter, created the first time list mode is shown and reused after that.
     */
    GoodsDetailLikeAdapter detailLikeAdapter;
    GoodsDetailSearchGridAdapter goodsDetailSearchGridAdapter;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.ib_searchtext_delete)
    ImageView imageSearchDelete;
    @BindView(R.id.smart_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.search_text_search)
    EditText searchTextSearch;

    @BindView(R.id.image_price_search)
    ImageView imagePriceSearch;
    @BindView(R.id.image_show_type)
    ImageView image_show_type;
    @BindView(R.id.text_brand)
    TextView mTextBrand;
    @BindView(R.id.image_finish)
    ImageView backImage;
    @BindView(R.id.edit_rela)
    RelativeLayout editRealtive;
    /**
     * Read once from the launch intent in onCreate. A value of 1 selects the fresh mode, which
     * adds commendId to queries and hides both the brand filter and the recommendation footer.
     */
    private Integer isFresh;

    //网格模式还是列表模式
    boolean isGridType;
    /**
     * Page sent with the next query. Every refresh-type action resets it to 1, load more raises
     * it, and onErrorCode lowers it again when a load-more request fails.
     */
    int page = 1;

    //当前加载状态：刷新或加载更多
    private Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;

    /**
     * Null until the price row is first tapped, then holds either asc or desc.
     */
    String priceSearch = null;
    StaggeredGridLayoutManager staggeredGridLayoutManager;
    @BindView(R.id.layout_price)
    LinearLayout mLayoutPrice;
    /**
     * Brand id returned by BrandDialogActivity. It is sent as brandId, or as an empty string while
     * unset.
     */
    String selectBrand;

    /**
     * 页面点击事件
     */
    @OnClick({R.id.ib_searchtext_delete, R.id.layout_price, R.id.text_brand,
            R.id.image_show_type, R.id.image_finish})
    public void clickView(View view) {
        // The views reach this method through the click listeners set in the binding class.
        switch (view.getId()) {
            //点击删除
            case R.id.ib_searchtext_delete:
                searchTextSearch.setText("");
                break;
            //点击价格
            case R.id.layout_price:
                // Both the first tap (null) and a tap while descending switch to ascending, so the
                // order cycles null, asc, desc, asc.
                if (TextUtils.isEmpty(priceSearch) || "desc".equals(priceSearch)) {
                    priceSearch = "asc";
                    imagePriceSearch.setImageResource(R.mipmap.price_high);
                } else if ("asc".equals(priceSearch)) {
                    priceSearch = "desc";
                    imagePriceSearch.setImageResource(R.mipmap.price_low);
                }
                // Refresh mode makes the response replace the list rather than append to it. The
                // page is reset to 1 so the sorted results start from the first page.
                loadingModel = Constant.LoadingModel.MODEL_REF;
                page = 1;
                tiaojianSearchGoods();
                break;
            //品牌
            case R.id.text_brand:
                showDialogBrand();
                break;
            //列表显示类型
            case R.id.image_show_type:
                // Passes the opposite of the current mode; changeShowType stores the new value and
                // saves it.
                changeShowType(!isGridType);
                break;
            case R.id.image_finish:
                finish();
                break;
            default:
        }
    }

    //显示品牌选择
    private void showDialogBrand() {
        // Opens the brand picker with the current choice preselected. Its result is handled in
        // onActivityResult.
        BrandDialogActivity.launchActivity(activity, selectBrand);
    }

    //品牌选择返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择品牌
        if (resultCode == RESULT_OK && requestCode == 17) {
            selectBrand = data.getStringExtra("selectBrand");
            loadingModel = Constant.LoadingModel.MODEL_REF;
            page = 1;
            tiaojianSearchGoods();
        }
    }

    private boolean isFresh() {
        // Compares the launch value with 1. The field is set in onCreate before any call reaches
        // here.
        return 1 == isFresh;
    }

    //搜索产品
    private void searchGoods() {
        // Keyword-only query with no brand or price order. With an empty box the launch phrase is
        // used and page and loadingModel keep their current values, so the first call from
        // onCreate relies on their initial values, 1 and refresh.
        String text = searchTextSearch.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            text = getIntent().getStringExtra("searchMsg");
        } else {
            //输入了关键字才置为1
            page = 1;
            loadingModel = Constant.LoadingModel.MODEL_REF;
        }
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("keyword", text);
        parmas.put("page", page);
        // commendId is sent only in fresh mode.
        if (isFresh()) {
            parmas.put("commendId", 7);
        }
        presenter.getSearchGoodsList(parmas);
    }

    //条件搜索产品
    private void tiaojianSearchGoods() {
        // Query used by refresh, load more, price and brand changes, so callers must set page and
        // loadingModel first. For example, after one price tap with no brand, the map is keyword,
        // page 1, brandId "", order asc and sidx sellPrice.
        String text = searchTextSearch.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            text = getIntent().getStringExtra("searchMsg");
        }
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("keyword", text);
        parmas.put("page", page);
        if (!TextUtils.isEmpty(selectBrand)) {
            parmas.put("brandId", selectBrand);
        } else parmas.put("brandId", "");
        if (!TextUtils.isEmpty(priceSearch)) {
            parmas.put("order", priceSearch);
            parmas.put("sidx", "sellPrice");
        }
        if (isFresh()) {
            parmas.put("commendId", 7);
        }
        presenter.getSearchGoodsList(parmas);
    }

    /**
     * isFresh is read back in onCreate with getIntExtra defaulting to 0, so leaving it out means
     * normal mode. Both here and in finish, the transition is set to no animation.
     */
    public static void launchActivity(Activity activity, String searchMsg, Integer isFresh) {
        Intent intent = new Intent(activity, SearchListActivity.class);
        intent.putExtra("searchMsg", searchMsg);
        intent.putExtra("is_fresh", isFresh);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected SearchHotPresenter createPresenter() {
        return new SearchHotPresenter(this);
    }

    @Override
    protected void initImmersionBar() {
        // Resets the immersion bar. Room for the status bar is made by resetLayoutParams instead.
        ImmersionBar.with(this).reset().init();
    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // This must be read before isFresh() is first called below.
        isFresh = getIntent().getIntExtra("is_fresh", 0);
        String searchMsg = intent.getStringExtra("searchMsg");
        // The phrase goes in as a hint, not as text, so the box stays empty and every query falls
        // back to the intent extra.
        searchTextSearch.setHint(searchMsg);

        // Without a key listener the box accepts no typing.
        searchTextSearch.setKeyListener(null);
        searchTextSearch.setEllipsize(TextUtils.TruncateAt.END);
        //新品页不显示品牌筛选
        if (isFresh()) {
            mTextBrand.setVisibility(View.GONE);
        } else mTextBrand.setVisibility(View.VISIBLE);

        // Lifting a finger on the box closes this screen. Returning false leaves the touch
        // unconsumed.
        searchTextSearch.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                finish();
            }
            return false;
        });

        //监听搜索框，来显示隐藏删除按钮
        searchTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    imageSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    imageSearchDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //编辑搜索按键监听
        searchTextSearch.setOnEditorActionListener((v, actionId, event) -> {
            //搜索事件
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // On the keyboard search action, runs the keyword query and returns true to
                // consume the action.
                hideKeyboard(searchTextSearch);
                searchGoods();
                return true;
            }
            return false;
        });
        // The footer is built only outside fresh mode. Otherwise footerView stays null and every
        // footer step below is skipped.
        if (!isFresh()) addFooterView();
        //获取默认显示方式
        SPUtils spUtils = SPUtils.getInstance(this);
        // Restores the saved layout, defaulting to list mode.
        isGridType = spUtils.getBoolean("search_list_show_type", false);

        // This must run before the first query, because getSearchGoodsList casts the recycler's
        // adapter and needs one to be attached.
        changeShowType(isGridType);

        searchGoods();

        //刷新的监听
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            loadingModel = Constant.LoadingModel.MODEL_REF;
            page = 1;//页码重置为1
            tiaojianSearchGoods();
        });
        //加载更多的监听
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
            // The page is raised before the request. onErrorCode lowers it on failure, so the next
            // attempt asks for the same page.
            page++;
            tiaojianSearchGoods();
        });
        //滑动RecyclerView的监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滚动时隐藏键盘
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    // Hides the keyboard as soon as a drag or fling begins.
                    hideKeyboard(recyclerView);
                }
            }
        });
        resetLayoutParams();
    }

    private void resetLayoutParams() {
        // Moves the search bar and back image below the status bar by giving each a top margin
        // equal to its height. Both views must sit in LinearLayout parents for these casts to
        // succeed.
        int statusBarHeight = PStatusBarUtil.getStatusBarHeight(context);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) editRealtive.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        editRealtive.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams backImageParams = (LinearLayout.LayoutParams) backImage.getLayoutParams();
        backImageParams.topMargin = statusBarHeight;
        backImage.setLayoutParams(backImageParams);
    }

    /**
     * Recommendation footer, inflated once and shown under empty results.
     */
    View footerView;
    /**
     * Items of the footer adapter. Goods use item type 0, single ad pictures type 1, and a banner
     * entry type 3.
     */
    private List<GoodListInfo> goodsAll = new ArrayList<>();
    NewHomeAdsAdapter goodsDetailLikeAdapter;

    private void addFooterView() {
        // Inflated against the recycler's parent for its layout params but not attached; it is
        // attached later as an adapter footer.
        footerView = LayoutInflater.from(activity).inflate(R.layout.item_guess_you_like_goods, (ViewGroup) recyclerView.getParent(), false);
        RecyclerView rv = footerView.findViewById(R.id.rel_ads_like);
        rv.setLayoutManager(new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        goodsDetailLikeAdapter = new NewHomeAdsAdapter(goodsAll, null);
        rv.setAdapter(goodsDetailLikeAdapter);
        //点击广告或者商品跳转商品详情
        //为额外加的广告或者商品添加点击事件
        goodsDetailLikeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes goodsAll, the same list the footer adapter was built on.
            GoodListInfo iterBean = goodsAll.get(position);
            GoodsDetailNewsActivity.launchActivity(activity, iterBean.getId(), iterBean.getProductId(), iterBean.getGoodsType(), iterBean.getActivityId());
        });
    }

    /**
     * --------------------------------切换网格/列表显示方式--------------------------------
     */
    private void changeShowType(boolean isGridTypeNew) {
        // Grid and list each get their own adapter over goodsList, plus their own empty view and
        // click handler. The shared tail then moves the footer and saves the choice.
        if (isGridTypeNew) {
            image_show_type.setImageResource(R.mipmap.search_goods_grid_type);
            // The layout manager and adapter are created once and reused on later switches.
            if (staggeredGridLayoutManager == null) {
                staggeredGridLayoutManager = new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            }
            if (goodsDetailSearchGridAdapter == null) {
                goodsDetailSearchGridAdapter = new GoodsDetailSearchGridAdapter(goodsList);
            }
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
            // Makes the footer show together with the empty view, so recommendations appear under
            // the empty message.
            goodsDetailSearchGridAdapter.setHeaderFooterEmpty(false, true);
            recyclerView.setAdapter(goodsDetailSearchGridAdapter);
            goodsDetailSearchGridAdapter.setEmptyView(R.layout.empty_search_goods, recyclerView);
            //搜索的item点击
            goodsDetailSearchGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    SysAuGoods iterBean = goodsDetailSearchGridAdapter.getData().get(position);
                    GoodsDetailNewsActivity.launchActivity(activity, iterBean.getId(), iterBean.getProductId(), iterBean.getGoodsType(), iterBean.getActivityId(), isFresh, true);
                }
            });
        } else {
            image_show_type.setImageResource(R.mipmap.search_goods_list_type);
            if (detailLikeAdapter == null) {
                detailLikeAdapter = new GoodsDetailLikeAdapter(goodsList);
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            detailLikeAdapter.setHeaderFooterEmpty(false, true);
            recyclerView.setAdapter(detailLikeAdapter);
            // In list mode, fresh mode gets its own empty layout. Grid mode always uses the search
            // one.
            if (!isFresh()) {
                detailLikeAdapter.setEmptyView(R.layout.empty_search_goods, recyclerView);
            } else {
                detailLikeAdapter.setEmptyView(R.layout.view_empty_list, recyclerView);
            }
            //搜索的item点击
            detailLikeAdapter.setOnItemClickListener((adapter, view, position) -> {
                SysAuGoods iterBean = detailLikeAdapter.getData().get(position);
                GoodsDetailNewsActivity.launchActivity(activity, iterBean.getId(), iterBean.getProductId(), iterBean.getGoodsType(), iterBean.getActivityId(), isFresh, true);
            });
        }
        // The footer may still be attached to the other adapter, so it is removed from its current
        // parent before being added to the adapter now shown, and only while there are no results.
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        adapter.removeAllFooterView();
        if (goodsList.isEmpty()) {
            if (null != footerView) {
                ViewGroup parent = (ViewGroup) footerView.getParent();
                if (null != parent) {
                    parent.removeView(footerView);
                }
                adapter.addFooterView(footerView);
            }
        }

        // The mode is stored only after the switch and then persisted for the next launch.
        isGridType = isGridTypeNew;

        //记住显示方式
        SPUtils spUtils = SPUtils.getInstance(this);
        spUtils.put("search_list_show_type", isGridType);
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        //关闭刷新：加载更多和刷新
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh(false);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            smartRefreshLayout.finishLoadMore(false);
            // Undoes the increment made by the load-more listener.
            page--;
        }
    }

    /**
     * --------------------------------搜索产品--------------------------------
     */
    @Override
    public void getSearchGoodsList(BaseModel<BasePageModel<SysAuGoods>> model) {
        // The refresh branch clears goodsList before the append below, so a refresh replaces the
        // results while load more extends them.
        List<SysAuGoods> list = model.getData().getList();
        //关闭刷新：加载更多和刷新
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh();
            // Lets load more work again after an earlier no-more-data state.
            smartRefreshLayout.setNoMoreData(false);
            //清空列表
            goodsList.clear();
            // An empty refresh outside fresh mode asks for recommendations. Any other refresh
            // strips footers from both adapters.
            if ((list == null || list.size() == 0) && !isFresh()) {
                presenter.getGuessYourLikeGoodsList();
            } else {
                if (detailLikeAdapter != null) {
                    detailLikeAdapter.removeAllFooterView();
                }
                if (goodsDetailSearchGridAdapter != null) {
                    goodsDetailSearchGridAdapter.removeAllFooterView();
                }
            }
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            if (list == null || list.size() == 0) {
                //这是没有数据的状态
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                //结束加载更多
                smartRefreshLayout.finishLoadMore();
            }
        }
        if (list != null) {
            goodsList.addAll(list);
        }
        // Both adapters read goodsList, so both are notified even though only one is attached.
        if (detailLikeAdapter != null) {
            detailLikeAdapter.notifyDataSetChanged();
        }
        if (goodsDetailSearchGridAdapter != null) {
            goodsDetailSearchGridAdapter.notifyDataSetChanged();
        }
        //设置footView
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        // Same footer step as in changeShowType. For example, a refresh returning no goods in
        // normal mode attaches the footer here, and the recommendation reply then fills it.
        adapter.removeAllFooterView();
        if (goodsList.isEmpty()) {
            if (null != footerView) {
                ViewGroup parent = (ViewGroup) footerView.getParent();
                if (null != parent) {
                    parent.removeView(footerView);
                }
                adapter.addFooterView(footerView);
            }
        }
    }

    /**
     * --------------------------------猜你喜欢--------------------------------
     */
    @Override
    public void getGuessYourLikeGoodsList(BaseModel<List<GoodListInfo>> model) {
        // Replaces the footer goods and marks each one as item type 0.
        goodsAll.clear();
        for (GoodListInfo iterAdd : model.getData()) {
            iterAdd.setItemType(0);
        }
        goodsAll.addAll(model.getData());
        goodsDetailLikeAdapter.notifyDataSetChanged();
        // The ad request is sent only after the goods are in place, because this method clears
        // goodsAll and would otherwise wipe ads that arrived first.
        presenter.getGuessYourLikeAds(17);
    }

    @Override
    public void getGuessYourListSuccess(BaseModel<GuessYouLikeAds> model) {
        // Returns early without changes when the reply has no data.
        GuessYouLikeAds data = model.getData();
        if (data == null) return;
        List<ImageUnifyModel> showList0 = new ArrayList<>();
        List<ImageUnifyModel> showTypeBanner = new ArrayList<>();
        List<AppHomeNewPhotoModel> showList = data.getShowList();
        // Pictures from entries of ad type 1 are collected as single items and those of type 99 as
        // banner pictures. Other types are skipped.
        if (showList != null && showList.size() > 0) {
            for (AppHomeNewPhotoModel iter : showList) {
                if (iter == null) continue;
                List<HomeMorePhotoModel> picList = iter.getPicList();
                if (picList.size() == 0) continue;
                for (HomeMorePhotoModel iterImage : picList) {
                    if (iterImage == null) continue;
                    if (iter.getAdType() == 1) {
                        showList0.addAll(iterImage.getPicList());
                    } else if (iter.getAdType() == 99) {
                        showTypeBanner.addAll(iterImage.getPicList());
                    }
                }
            }
        }
        if (showList0.size() > 0) {
            // Each picture becomes a type 1 item inserted at index 0, so the pictures end up
            // reversed ahead of the goods. For example, pictures A and B give B, A, then the
            // goods.
            for (ImageUnifyModel iterGoods : showList0) {
                GoodListInfo iterBean = new GoodListInfo();
                // 添加新的元素
                iterBean.setItemType(1);
                iterBean.setImageUnifyModel(iterGoods);
                goodsAll.add(0, iterBean);
            }
        }
        // The banner entry is inserted last at index 0 and so heads the list, for example banner,
        // B, A, then the goods.
        if (showTypeBanner.size() > 0) {
            GoodListInfo iterBean = new GoodListInfo();
            iterBean.setItemType(3);
            iterBean.setBannerList(showTypeBanner);
            goodsAll.add(0, iterBean);
        }
        goodsDetailLikeAdapter.notifyDataSetChanged();
    }


    @Override
    public RecyclerView getScrollTopRecyclerView() {
        // Gives the view interface the result list.
        return recyclerView;
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animations match the transition-free launch in launchActivity.
        overridePendingTransition(0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shearch_list;
    }
}
