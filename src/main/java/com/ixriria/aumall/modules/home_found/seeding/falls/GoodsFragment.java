/*
 * Runs a goods search for a keyword and shows the results as a one-column list or a two-column
 * staggered grid, with a brand filter, a price sort, pull-to-refresh and paging. Every request
 * goes to the presenter's getSearchGoodsList, and the reply lands in this class's
 * getSearchGoodsList, where loadingModel decides whether the page replaces or extends goodsList.
 * Both result adapters share goodsList and one footer of guess-you-like goods, which is refilled
 * when a first page comes back empty. The keyword comes from the arguments at start and from
 * EventBus String events afterwards.
 */
package com.ixriria.aumall.modules.home_found.seeding.falls;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home.goods_detail.adapter.GoodsDetailLikeAdapter;
import com.ixriria.aumall.modules.home.goods_detail.adapter.GoodsDetailSearchGridAdapter;
import com.ixriria.aumall.modules.home.newhome.adapter.NewHomeAdsAdapter;
import com.ixriria.aumall.modules.home.search.BrandDialogActivity;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.modules.home_found.seeding.contract.GoodsContract;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.Constant;
import com.ixriria.aumall.view.layoutmanager.MyStaggeredGridLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsFragment extends BaseFragment<GoodsContract.Presenter> implements GoodsContract.View {

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.text_brand)
    TextView mTextBrand;
    @BindView(R.id.layout_price)
    LinearLayout mLayoutPrice;
    @BindView(R.id.image_price_search)
    ImageView imagePriceSearch;
    @BindView(R.id.image_show_type)
    ImageView image_show_type;

    /**
     * Search keyword, read from the arguments in onViewCreated and replaced by each EventBus
     * search event.
     */
    private String content;
    /**
     * Page for the next searchGoods call. Refresh paths reset it to 1, and load-more raises it
     * before sending.
     */
    int page = 1;
    /**
     * Tells getSearchGoodsList how to apply the next reply: MODEL_REF replaces goodsList,
     * MODEL_LOAD_MORE appends to it.
     */
    private Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;

    /**
     * Backing list for both result adapters, so switching the display mode keeps the loaded goods.
     */
    List<SysAuGoods> goodsList = new ArrayList<>();
    /**
     * Backing list of the footer's guess-you-like adapter. It is filled in place, so that adapter
     * sees new data without being rebuilt.
     */
    private List<GoodListInfo> goodsAll = new ArrayList<>();
    private MyStaggeredGridLayoutManager staggeredGridLayoutManager;
    private GoodsDetailLikeAdapter detailLikeAdapter;

    /**
     * A single footer view, moved between the two result adapters by changeShowType.
     */
    View footerView;

    @OnClick({R.id.image_show_type, R.id.layout_price, R.id.text_brand})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.text_brand:
                showDialogBrand();
                break;
            case R.id.layout_price:
                // The sort toggles: unset or desc becomes asc, and asc becomes desc. For example,
                // the first tap sets asc with the price_high icon, and a second tap sets desc.
                if (TextUtils.isEmpty(priceSearch) || "desc".equals(priceSearch)) {
                    priceSearch = "asc";
                    imagePriceSearch.setImageResource(R.mipmap.price_high);
                } else if ("asc".equals(priceSearch)) {
                    priceSearch = "desc";
                    imagePriceSearch.setImageResource(R.mipmap.price_low);
                }

                // Passing selectBrand keeps the chosen brand filter together with the new order.
                tiaojianSearchGoods(selectBrand);
                break;
            case R.id.image_show_type:
                changeShowType(!isGridType);
                break;
            default:
                break;
        }
    }

    private void showDialogBrand() {
        BrandDialogActivity.launchActivity(activity, selectBrand);
    }

    /**
     * Brand id string from the brand dialog. Null or empty means no brand filter.
     */
    String selectBrand ;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 17: request code of the brand selection dialog
        if (resultCode == Activity.RESULT_OK && requestCode == 17) {
            // The chosen brand replaces any earlier one, and the search restarts from page 1.
            String brandIds = data.getStringExtra("selectBrand");
            selectBrand = brandIds;
            tiaojianSearchGoods(selectBrand);
        }
    }

    /**
     * The keyword goes into the arguments because onViewCreated reads it from there, so a fragment
     * made without this factory has none to read.
     */
    public static GoodsFragment getInstance(String title, String content) {
        GoodsFragment sf = new GoodsFragment();
        sf.setTitle(title);
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        sf.setArguments(bundle);
        return sf;
    }

    /**
     * Any String posted on EventBus is taken as a new keyword and restarts the search at page 1 in
     * refresh mode, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveSearchContent(String searchContent) {
        content = searchContent;
        loadingModel = Constant.LoadingModel.MODEL_REF;
        page = 1;
        searchGoods();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grass_topic_goods;
    }

    @Override
    protected GoodsContract.Presenter createPresenter() {
        return new GoodsContract.Presenter(this);
    }

    NewHomeAdsAdapter goodsDetailLikeAdapter;

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        content = getArguments().getString("content");
        initView();
    }

    /**
     * The footer must exist before changeShowType, which detaches it and adds it again. The list
     * mode is the starting layout, and the first page loads at once.
     */
    private void initView() {
        addFooterView();
        changeShowType(false);
        searchGoods();
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            loadingModel = Constant.LoadingModel.MODEL_REF;
            page = 1;
            searchGoods();
        });

        // The page number grows before the request, so load-more asks for the next page and its
        // reply is appended.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
            page++;
            searchGoods();
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any drag or fling hides the soft keyboard.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    CommonUtils.hideKeyboard(recyclerView);
                }
            }
        });
    }

    private void addFooterView() {
        // The footer is inflated against the list's parent only for layout params and is not
        // attached, so it can go into whichever adapter is active.
        footerView = LayoutInflater.from(activity).inflate(R.layout.item_guess_you_like_goods, (ViewGroup) recyclerView.getParent(), false);
        RecyclerView list = footerView.findViewById(R.id.list);
        list.setLayoutManager(new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        goodsDetailLikeAdapter = new NewHomeAdsAdapter(goodsAll, null);
        list.setAdapter(goodsDetailLikeAdapter);
        goodsDetailLikeAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodListInfo goodListInfo = goodsAll.get(position);
            GoodsDetailNewsActivity.launchActivity(activity, goodListInfo.getId(), goodListInfo.getProductId(),
                    goodListInfo.getGoodsType(), goodListInfo.getActivityId());
        });
    }

    /**
     * Builds params from the current state, leaving out brandId and the order/sidx pair when they
     * are unset. Example: keyword "shoe", page 2 and priceSearch "asc" give keyword, page=2,
     * order=asc and sidx=sellPrice.
     */
    private void searchGoods() {
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", content);
        params.put("page", page);
        if (!TextUtils.isEmpty(selectBrand)) {
            params.put("brandId", selectBrand);
        }
        if (!TextUtils.isEmpty(priceSearch)) {
            params.put("order", priceSearch);
            params.put("sidx", "sellPrice");
        }
        presenter.getSearchGoodsList(params);
    }

    /**
     * Current display mode. The default false means the list, and the toggle button flips it.
     */
    boolean isGridType;

    /**
     * Each branch creates its adapter once over goodsList and then binds it to the view. A view
     * can have only one parent, so the footer is removed from its current container before being
     * added again. setHeaderFooterEmpty(false, true) keeps the footer visible under the empty
     * view, which is where guess-you-like goods show when nothing matches.
     */
    private void changeShowType(boolean gridType) {
        if (gridType) {
            image_show_type.setImageResource(R.mipmap.search_goods_grid_type);
            // The grid layout manager is kept and reused, while the list branch builds a new
            // LinearLayoutManager each time.
            if (staggeredGridLayoutManager == null) {
                staggeredGridLayoutManager = new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            }
            if (goodsDetailSearchGridAdapter == null) {
                goodsDetailSearchGridAdapter = new GoodsDetailSearchGridAdapter(goodsList);
            }
            goodsDetailSearchGridAdapter.removeAllFooterView();
            ViewGroup viewGroup = (ViewGroup) footerView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(footerView);
            }
            goodsDetailSearchGridAdapter.addFooterView(footerView);

            recyclerView.setLayoutManager(staggeredGridLayoutManager);
            goodsDetailSearchGridAdapter.setHeaderFooterEmpty(false, true);
            recyclerView.setAdapter(goodsDetailSearchGridAdapter);
            goodsDetailSearchGridAdapter.setEmptyView(R.layout.empty_goods_view, recyclerView);

            goodsDetailSearchGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                    SysAuGoods sysAuGoods = goodsDetailSearchGridAdapter.getData().get(position);
                    GoodsDetailNewsActivity.launchActivity(activity, sysAuGoods.getId(), sysAuGoods.getProductId(), sysAuGoods.getGoodsType(), sysAuGoods.getActivityId());
                }
            });
        } else {
            image_show_type.setImageResource(R.mipmap.search_goods_list_type);
            if (detailLikeAdapter == null) {
                detailLikeAdapter = new GoodsDetailLikeAdapter(goodsList);
            }
            detailLikeAdapter.removeAllFooterView();
            ViewGroup viewGroup = (ViewGroup) footerView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(footerView);
            }
            detailLikeAdapter.addFooterView(footerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            detailLikeAdapter.setHeaderFooterEmpty(false, true);
            recyclerView.setAdapter(detailLikeAdapter);
            detailLikeAdapter.setEmptyView(R.layout.empty_goods_view, recyclerView);
            detailLikeAdapter.setOnItemClickListener((adapter, view, position) -> {
                SysAuGoods sysAuGoods = detailLikeAdapter.getData().get(position);
                GoodsDetailNewsActivity.launchActivity(activity, sysAuGoods.getId(), sysAuGoods.getProductId(), sysAuGoods.getGoodsType(), sysAuGoods.getActivityId());
            });
        }

        // Recorded last, so the toggle click passes the opposite of the mode now shown.
        isGridType = gridType;
    }

    /**
     * Restarts the search at page 1 with the given brand and the current sort. Unlike searchGoods,
     * an empty brand is sent as brandId "" rather than left out.
     */
    private void tiaojianSearchGoods(String brand) {
        loadingModel = Constant.LoadingModel.MODEL_REF;
        page = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("keyword",content);
        map.put("page", 1);
        if (!TextUtils.isEmpty(brand)) {
            map.put("brandId", brand);
        } else {
            map.put("brandId", "");
        }

        if (!TextUtils.isEmpty(priceSearch)) {
            map.put("order", priceSearch);
            map.put("sidx", "sellPrice");
        }

        presenter.getSearchGoodsList(map);
    }

    /**
     * Price sort direction, "asc" or "desc". Null means no sort, and then no order/sidx keys are
     * sent.
     */
    String priceSearch;

    /**
     * Refresh mode clears goodsList and resets the no-more-data flag. An empty first page calls
     * changeShowType with the current mode to put the footer back, which an earlier non-empty page
     * had stripped, and it also asks for guess-you-like goods. A non-empty first page strips the
     * footer from both adapters. In load-more mode, an empty page ends paging. For example, a
     * refresh with 20 goods leaves 20 rows and no footer, and a following empty load-more keeps
     * those 20 rows and shows no more data.
     */
    @Override
    public void getSearchGoodsList(BaseModel<BasePageModel<SysAuGoods>> sysAuUserInfoResModelBaseModel) {
        List<SysAuGoods> goodList = sysAuUserInfoResModelBaseModel.getData().getList();

        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.setNoMoreData(false);
            goodsList.clear();
            if (goodList == null || goodList.size() == 0) {
                changeShowType(isGridType);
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
            if (goodList == null || goodList.size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }

        // Rows are appended in both modes. For a refresh the list was just cleared, so appending
        // replaces it.
        if (goodList != null) {
            goodsList.addAll(goodList);
        }

        // Both adapters are notified because both are backed by goodsList, though only one is
        // attached.
        if (detailLikeAdapter != null) {
            detailLikeAdapter.notifyDataSetChanged();
        }

        if (goodsDetailSearchGridAdapter != null) {
            goodsDetailSearchGridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Refills goodsAll in place, since that is the list the footer adapter was built on.
     */
    @Override
    public void getGuessYourLikeGoodsList(BaseModel<List<GoodListInfo>> likeGoodModelBase) {
        goodsAll.clear();
        goodsAll.addAll(likeGoodModelBase.getData());
        goodsDetailLikeAdapter.notifyDataSetChanged();
    }

    private GoodsDetailSearchGridAdapter goodsDetailSearchGridAdapter;

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

}
