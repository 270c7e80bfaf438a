/*
 * Lists goods that can be used with one coupon, promotion or platform activity, and keeps a
 * running total bar for that source. The launch extras are read in onCreate into ticketId,
 * activityId, the name fields and from. The search methods build a query map and pass it to the
 * presenter, and getSearchGoodsList fills mAlldata. getTotalPrice and the adapter's cart actions
 * lead to calTotalPriceSuccess, which sets up the bottom bar and its gift, coupon or replace-goods
 * button. Further presenter callbacks open bottom dialogs, which share the bottomDialog field.
 */
package com.ixriria.aumall.modules.home_me.coupon;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.GiftBottomDialogManager;
import com.ixriria.aumall.base.view.BottomDialogBuilder;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home.goods_detail.model.CreateOrderSuccessModel;
import com.ixriria.aumall.modules.home.goods_detail.model.PlatformModel;
import com.ixriria.aumall.modules.home.goods_detail.model.PromotionModel;
import com.ixriria.aumall.modules.home.search.BrandDialogActivity;
import com.ixriria.aumall.modules.home.search.p.SearchHotPresenter;
import com.ixriria.aumall.modules.home.search.v.SearchView;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.modules.home_me.coupon.adapter.GoodsCouponSearchAdapter;
import com.ixriria.aumall.modules.home_me.coupon.adapter.GoodsPresentAdapter;
import com.ixriria.aumall.modules.home_me.coupon.adapter.NoMailAdapter;
import com.ixriria.aumall.modules.home_me.coupon.adapter.PromotionListAdapter;
import com.ixriria.aumall.modules.home_me.coupon.m.CouponCenterModel;
import com.ixriria.aumall.modules.home_me.coupon.m.MailNoModel;
import com.ixriria.aumall.modules.home_me.coupon.m.PresentForPromotionListModel;
import com.ixriria.aumall.modules.home_me.coupon.m.PromotionListModel;
import com.ixriria.aumall.modules.home_me.coupon.m.PromotionListModelNew;
import com.ixriria.aumall.modules.home_me.coupon.m.TotalPriceModel;
import com.ixriria.aumall.modules.home_shop_cart.shopcart.ReplaceGoodsDialogUtils;
import com.ixriria.aumall.modules.home_shop_cart.shopcartactivity.ShopCartActivity;
import com.ixriria.aumall.modules.order.sure_orders.m.GiftGoodsModel;
import com.ixriria.aumall.utils.AbstractTextWatcher;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.Constant;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.ScreenUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 搜索商品
 */

public class SearchCouponGoodsActivity extends BaseActivity<SearchHotPresenter> implements SearchView {

    /**
     * Filled from mAlldata through searchAdapter; it also serves as the list returned by
     * getScrollTopRecyclerView.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * The three FROM_ values are what onCreate stores in from, and each selects a total-price
     * request and a query key.
     */
    public static final String FROM_PROMOTION = "promotion";
    public static final String FROM_COUPON = "coupon";
    public static final String FROM_PLATFORM = "platform";
    /**
     * Created on the first replace-goods click and reused after that.
     */
    ReplaceGoodsDialogUtils replaceGoodsDialogUtils;

    /**
     * Backing list for goodsPresentAdapter. getGoodsCarGiftListSuccess clears and refills this
     * same instance, so an open gift dialog only needs a notify.
     */
    List<PromotionListModelNew> presenterdatas = new ArrayList<>();

    @BindView(R.id.edit_search_name)
    EditText mEditSearchName;
    @BindView(R.id.ib_searchtext_delete)
    ImageView mSearchTextDelete;
    //活动参数
    private String promotionName;
    private String platformName;

    /**
     * Set from a promotion or platform launch extra; stays null for a coupon launch.
     */
    private Integer activityId;

    //优惠券参数
    private Integer ticketId;

    /**
     * Page sent by searchGoods; reset to 1 on refresh and new searches, and incremented on
     * load-more.
     */
    int page = 1;
    /**
     * Tells getSearchGoodsList and onErrorCode whether a response replaces the list or appends to
     * it, and which refresh animation to finish.
     */
    private Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;
    GoodsCouponSearchAdapter searchAdapter = null;
    /**
     * Shared by reference with searchAdapter, so it is only changed in place (clear/addAll) and
     * never reassigned.
     */
    List<SysAuGoods> mAlldata = new ArrayList<>();
    GoodsPresentAdapter goodsPresentAdapter;

    /**
     * Null means no price order; otherwise "asc" or "desc", sent as "order" with "sidx" set to
     * "sellPrice".
     */
    String priceSearch = null;
    @BindView(R.id.image_price_search)
    ImageView imagePriceSearch;
    @BindView(R.id.layout_price)
    LinearLayout mLayoutPrice;
    @BindView(R.id.check_coupon)
    BLTextView mCheckCoupon;
    @BindView(R.id.text_brand)
    TextView mTextBrand;
    @BindView(R.id.text_coupon_title)
    TextView mTextCouponTitle;
    @BindView(R.id.text_total_price)
    TextView mTextTotalPrice;
    @BindView(R.id.text_num)
    TextView textNum;
    @BindView(R.id.text_no_mail)
    TextView textNoMail;
    @BindView(R.id.text_search_title)
    TextView textSearchTitle;
    /**
     * Holds the coupon dialog or the gift dialog, whichever was opened last, so dismiss calls act
     * on that one.
     */
    private Dialog bottomDialog;
    /**
     * Brand filter sent as "brandId"; an empty string is sent when none is chosen.
     */
    String selectBrand;
    private String from;
    /**
     * Taken only from a promotion launch; null for coupon and platform launches. It decides what
     * the check button requests.
     */
    private Integer rule;

    //优惠券进入
    public static void launchActivity(Context context, CouponCenterModel model) {
        // The extra key "model" must match the one read in onCreate.
        Intent intent = new Intent(context, SearchCouponGoodsActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    //活动进入
    public static void launchActivity(Context context, PromotionModel model) {
        // The extra key "promotionModel" is what onCreate reads to set promotionName, activityId
        // and rule.
        Intent intent = new Intent(context, SearchCouponGoodsActivity.class);
        intent.putExtra("promotionModel", model);
        context.startActivity(intent);
    }

    //平台活动进入
    public static void launchActivity(Context context, PlatformModel model) {
        // The extra key "platformModel" is what onCreate reads to set platformName and activityId.
        Intent intent = new Intent(context, SearchCouponGoodsActivity.class);
        intent.putExtra("platformModel", model);
        context.startActivity(intent);
    }

    /**
     * Clearing the text does not start a new search; only the IME search action, price sort, brand
     * result or refresh does.
     */
    @OnClick({R.id.base_back_coupon, R.id.ib_searchtext_delete, R.id.layout_price,
            R.id.text_brand, R.id.text_go_shopcart})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.base_back_coupon:
                finish();
                break;
            case R.id.ib_searchtext_delete:
                mEditSearchName.setText("");
                break;
            case R.id.text_go_shopcart:
                ShopCartActivity.launchActivityForResult(activity);
                break;
            case R.id.layout_price:
                // Order cycles none → asc → desc → asc; for example the first tap sends "asc" and
                // the second sends "desc".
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
            case R.id.text_brand:
                showDialogBrand();
                break;
        }
    }

    /**
     * The chosen brand comes back through onActivityResult with request code 17 and a
     * "selectBrand" extra.
     */
    private void showDialogBrand() {
        BrandDialogActivity.launchActivity(activity, selectBrand);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the current filters and list stay as they were.
        if (resultCode == RESULT_OK) {
            String sourceType = "";
            switch (requestCode) {
                // 品牌选择返回
                case 17:
                    // The returned brand is kept in the field, so later paging and refreshes in
                    // searchGoods keep using it.
                    selectBrand = data.getStringExtra("selectBrand");
                    tiaojianSearchGoods(selectBrand);
                    break;
                // 重新计算总价
                case 56:
                    // Relies on from having been set in onCreate; it uses the same dispatch as
                    // getTotalPrice.
                    switch (from) {
                        case FROM_PLATFORM:
                            sourceType = FROM_PLATFORM;
                            break;
                        case FROM_PROMOTION:
                            sourceType = FROM_PROMOTION;
                            break;
                        case FROM_COUPON:
                            sourceType = FROM_COUPON;
                            break;
                    }
                    switch (sourceType) {
                        case FROM_PLATFORM:
                            presenter.calTotalPlatformPrice(activityId);
                            break;
                        case FROM_PROMOTION:
                            presenter.calTotalPromotionPrice(activityId);
                            break;
                        case FROM_COUPON:
                            presenter.calTotalPrice(ticketId);
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Starts a fresh first-page search with the current keyword, sort and the given brand, so the
     * response replaces the list.
     */
    private void tiaojianSearchGoods(String selectBrand) {
        // With no coupon, promotion or platform source there is no id to search by, so nothing is
        // sent.
        if (ticketId == null && promotionName == null && platformName == null)
            return;
        // Resetting both values makes getSearchGoodsList clear mAlldata and lets the next
        // load-more ask for page 2.
        loadingModel = Constant.LoadingModel.MODEL_REF;
        page = 1;

        // An empty keyword is sent as "" instead of being left out, so the request always has a
        // keyword key.
        String searchName = mEditSearchName.getText().toString().trim();
        if (TextUtils.isEmpty(searchName)) {
            searchName = "";
        }

        // The source key is chosen in priority order promotion, then platform, then coupon. Only
        // one of promotionActivityId, platformActivityId and ticketId is sent.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("page", 1);
        if (!TextUtils.isEmpty(selectBrand)) {
            map.put("brandId", selectBrand);
        } else {
            map.put("brandId", "");
        }
        if (!TextUtils.isEmpty(priceSearch)) {
            map.put("order", priceSearch);
            map.put("sidx", "sellPrice");
        }
        if (promotionName != null) {
            map.put("promotionActivityId", activityId);
        } else if (platformName != null) {
            map.put("platformActivityId", activityId);
        } else {
            map.put("ticketId", ticketId);
        }
        map.put("keyword", searchName);
        presenter.getSearchGoodsList(map);
    }


    /**
     * 优惠券搜索商品
     */
    private void searchGoods() {
        // Same guard as tiaojianSearchGoods: without a source id no request is made.
        if (ticketId == null && promotionName == null && platformName == null)
            return;

        String searchName = mEditSearchName.getText().toString().trim();
        if (TextUtils.isEmpty(searchName)) {
            searchName = "";
        }

        // Unlike tiaojianSearchGoods, this does not reset page or loadingModel. Callers set them
        // first: refresh and IME search reset them, and load-more increments page.
        Map<String, Object> map = new HashMap<String, Object>();
        if (promotionName != null) {
            map.put("promotionActivityId", activityId);
        } else if (platformName != null) {
            map.put("platformActivityId", activityId);
        } else {
            map.put("ticketId", ticketId);
        }
        map.put("keyword", searchName);
        // Uses the current page field; for example, after two load-mores from a refresh it sends
        // page 3.
        map.put("page", page);
        if (!TextUtils.isEmpty(selectBrand)) {
            map.put("brandId", selectBrand);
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
     * Exposes the goods list so the base class can scroll it back to the top.
     */
    @Override
    public RecyclerView getScrollTopRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_coupon_goods;
    }

    /**
     * 初始化下拉刷新
     */
    private void initSmartRefreshLayout() {
        // A pull-down refresh reloads page 1 and also requests the total price again, so the
        // bottom bar stays in step with the cart.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadingModel = Constant.LoadingModel.MODEL_REF;
                page = 1;
                searchGoods();
                getTotalPrice();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only the page is advanced; the total price is not requested again.
                loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
                page++;
                searchGoods();

            }
        });


        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Built here and not as a field initialiser, because activityId and from are only known
        // after onCreate has read the launch extras.
        searchAdapter = new GoodsCouponSearchAdapter(mAlldata, presenter, activityId);
        searchAdapter.setSource(from);
        searchAdapter.setEmptyView(R.layout.view_empty_list, mRecyclerView);
        // Opens goods detail with the clicked item's id, product id, goods type and activity id,
        // read from mAlldata at that position.
        searchAdapter.setOnItemClickListener((adapter, view, position) ->
                GoodsDetailNewsActivity.launchActivity(activity, mAlldata.get(position).getId(), mAlldata.get(position).getProductId(), mAlldata.get(position).getGoodsType(), mAlldata.get(position).getActivityId()));
        mRecyclerView.setAdapter(searchAdapter);
        // First page load; loadingModel is already MODEL_REF and page is 1, so the result fills an
        // empty list.
        searchGoods();


        //edittext回车事件
        mEditSearchName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search; other editor actions return
                // false so the system handles them.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideInput();
                    page = 1;
                    loadingModel = Constant.LoadingModel.MODEL_REF;
                    searchGoods();
                    return true;
                } else {
                    return false;
                }
            }
        });

        // Shows the clear icon only while the box has text; clearing the text through the icon
        // also hides it here.
        mEditSearchName.addTextChangedListener(new AbstractTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (s.length() > 0) {
                    mSearchTextDelete.setVisibility(View.VISIBLE);
                } else {
                    mSearchTextDelete.setVisibility(View.GONE);
                }
            }
        });

        //滑动过程中隐藏虚拟键盘
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any drag or fling hides the keyboard, so the list is not covered while
                // scrolling.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    hideInput();
                }
            }
        });
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // Stops whichever animation matches the failed request and passes false so it is shown as
        // failed.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            mSmartRefreshLayout.finishRefresh(false);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    protected SearchHotPresenter createPresenter() {
        return new SearchHotPresenter(this);
    }

    private void createNoMailDialog(List<MailNoModel> data) {
        // Returns on null or empty data, so no empty dialog is shown.
        if (data == null || data.isEmpty())
            return;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_no_mail_view, null, false);
        BottomDialogBuilder builder = new BottomDialogBuilder(activity, view);
        // This local dialog shadows the bottomDialog field, so opening it does not replace the
        // dialog that other callbacks dismiss.
        Dialog bottomDialog = builder.create();
        ImageView imageClose = view.findViewById(R.id.image_close_dialog);
        imageClose.setOnClickListener(v -> {
            bottomDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //初始化recycleview
        RecyclerView recyclerView = view.findViewById(R.id.recycler_no_mail);
        NoMailAdapter noMailAdapter = new NoMailAdapter(data);
        recyclerView.setAdapter(noMailAdapter);
        TextView textClose = view.findViewById(R.id.text_know);
        textClose.setOnClickListener(v -> {
            bottomDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        bottomDialog.show();
    }


    @Override
    public void getNoMailDataSuccess(BaseModel<List<MailNoModel>> noModelBaseModel) {
        // Reached after the no-mail text in the total bar is tapped; createNoMailDialog handles
        // empty data.
        createNoMailDialog(noModelBaseModel.getData());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays hidden until calTotalPriceSuccess reports a not-free-post value of 1.
        textNoMail.setVisibility(View.GONE);
        //活动页
        PromotionModel promotionModel = (PromotionModel) getIntent().getSerializableExtra("promotionModel");
        // Extras are checked in the order promotion, coupon, platform, and each one present
        // overwrites from; a normal launch carries only one of them.
        if (promotionModel != null) {
            promotionName = promotionModel.getActivityName();
            activityId = promotionModel.getPromotionActivityId();
            rule = promotionModel.getRule();
            from = "promotion";
        }
        //优惠券页
        CouponCenterModel model = (CouponCenterModel) getIntent().getSerializableExtra("model");
        if (model != null) {
            ticketId = model.getTicketId();
            from = "coupon";

        }


        // A platform launch sets activityId like a promotion launch, but rule stays null.
        PlatformModel platformModel = (PlatformModel) getIntent().getSerializableExtra("platformModel");
        if (platformModel != null) {
            platformName = platformModel.getActivityName();
            activityId = platformModel.getPlatformActivityId();
            from = "platform";
        }

        // Must run after the extras are read: the adapter and the first search use activityId,
        // from and the source ids.
        initSmartRefreshLayout();
        getTotalPrice();

    }

    private void getTotalPrice() {
        String sourceType = "";
        // Maps from onto a source type; if from matches none of the three, sourceType stays "" and
        // no total request is made.
        switch (from) {
            case FROM_PLATFORM:
                sourceType = FROM_PLATFORM;
                break;
            case FROM_PROMOTION:
                sourceType = FROM_PROMOTION;
                break;
            case FROM_COUPON:
                sourceType = FROM_COUPON;
                break;
        }
        // Platform and promotion totals are keyed by activityId, coupon totals by ticketId; the
        // result arrives in calTotalPriceSuccess.
        switch (sourceType) {
            case FROM_PLATFORM:
                presenter.calTotalPlatformPrice(activityId);
                break;
            case FROM_PROMOTION:
                presenter.calTotalPromotionPrice(activityId);
                break;
            case FROM_COUPON:
                presenter.calTotalPrice(ticketId);
                break;
        }

    }

    /**
     * 商品搜索成功
     *
     * @param searchGoodsModelBaseModel
     */
    @Override
    public void getSearchGoodsList(BaseModel<BasePageModel<SysAuGoods>> searchGoodsModelBaseModel) {
        // A refresh response clears the old items and reopens load-more, which may have been
        // closed after an earlier empty page.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.setNoMoreData(false);
            mAlldata.clear();
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // An empty or null page during load-more marks the list as complete, so the footer
            // stops requesting more.
            if (searchGoodsModelBaseModel.getData().getList() == null || searchGoodsModelBaseModel.getData().getList().size() == 0) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
        // Items are appended in both modes; after a refresh the list was already cleared, so the
        // result is a replacement.
        if (searchGoodsModelBaseModel.getData().getList() != null) {
            mAlldata.addAll(searchGoodsModelBaseModel.getData().getList());
        }
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void addShopCarSuccess(BaseModel<CreateOrderSuccessModel> model) {
        // After an item is added to the cart, the total is requested again for the current source,
        // using the same dispatch as getTotalPrice.
        ToastUtils.showMsg(model.getMsg());
        String sourceType = "";
        switch (from) {
            case FROM_PLATFORM:
                sourceType = FROM_PLATFORM;
                break;
            case FROM_PROMOTION:
                sourceType = FROM_PROMOTION;
                break;
            case FROM_COUPON:
                sourceType = FROM_COUPON;
                break;
        }
        switch (sourceType) {
            case FROM_PLATFORM:
                presenter.calTotalPlatformPrice(activityId);
                break;
            case FROM_PROMOTION:
                presenter.calTotalPromotionPrice(activityId);
                break;
            case FROM_COUPON:
                presenter.calTotalPrice(ticketId);
                break;
        }


    }

    /**
     * 获取满赠可以选择的礼品列表,优惠券可获取的优惠券列表
     *
     * @param list
     */
    @Override
    public void onCheckTicketOrPresentSuccess(List<PromotionListModel> list) {
        // Opens the coupon-return dialog for the given list and stores it in bottomDialog so
        // onPromotiongivenListSuccess can close it.
        View view = LayoutInflater.from(SearchCouponGoodsActivity.this).inflate(R.layout.dialog_coupon_item, null, false);
        TextView title = view.findViewById(R.id.title);
        title.setText("返券");
        // Full screen width with a fixed 395dp height, converted to pixels by DpUtils.
        bottomDialog = new BottomDialogBuilder(SearchCouponGoodsActivity.this, view)
                .setWidthAndHeight(ScreenUtils.getScreenWidth(SearchCouponGoodsActivity.this), DpUtils.dp2px(395))
                .create();
        View buttonClose = view.findViewById(R.id.image_close_dialog);
        buttonClose.setOnClickListener(v -> {
            bottomDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //初始化recycleview
        RecyclerView recyclerView = view.findViewById(R.id.recycler_can_get);
        recyclerView.setLayoutManager(new LinearLayoutManager(SearchCouponGoodsActivity.this));
        // Each row callback asks the presenter for the selectable gifts of that entry; the answer
        // comes back in onPromotiongivenListSuccess.
        PromotionListAdapter dialogAdapter = new PromotionListAdapter(list, (type, integer) -> {
            presenter.getPromotionGivenList(type, integer);
            return null;
        });
        recyclerView.setAdapter(dialogAdapter);
        bottomDialog.show();
    }

    /**
     * 满赠可选商品
     *
     * @param data
     */
    @Override
    public void onPromotiongivenListSuccess(List<GiftGoodsModel> data) {
        // Closes the dialog last stored in bottomDialog before showing the read-only gift list,
        // which has no confirm button.
        bottomDialog.dismiss();
        //优惠券赠送的商品列表
        new GiftBottomDialogManager(SearchCouponGoodsActivity.this)
                .setDialogHeight(DpUtils.dp2px(343))
                .setTitle("可替换的赠品")
                .setContentVisibility(View.VISIBLE)
                .setIsShowCount(false)
                .setContent("请在确认订单页，选择需要替换的赠品")
                .setConfirmButtonVisibility(View.GONE)
                .setListData(data)
                .create().show();
    }

    @Override
    public void calTotalPriceSuccess(BaseModel<TotalPriceModel> listBaseModel) {
        TotalPriceModel priceModel = listBaseModel.getData();
        // A response without data leaves the bar as it was.
        if (priceModel == null)
            return;

        // The click handler sends activityId as the first argument for platform sources and as the
        // second for promotion sources; coupon sources only record the click.
        if (priceModel.getNotFreePostText() == 1) {
            textNoMail.setVisibility(View.VISIBLE);
            textNoMail.setOnClickListener(v -> {
                if (from.equals(SearchCouponGoodsActivity.FROM_PLATFORM)) {
                    presenter.getNoMailData(activityId, null);
                } else if (from.equals(SearchCouponGoodsActivity.FROM_PROMOTION)) {
                    presenter.getNoMailData(null, activityId);

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            textNoMail.setVisibility(View.GONE);
        }

        //设置数量
        Integer num = priceModel.getNum();
        // For example, a num of 3 is shown as "×3".
        textNum.setText("×" + num);

        String couponTitle = priceModel.getName();
        textSearchTitle.setText(priceModel.getTitle());
        // The subtotal is shown after a yen sign and a space, for example "¥ 99.5".
        mTextTotalPrice.setText(String.format("¥ %s", priceModel.getSubtotal()));
        CommonUtils.setTextFonts(mTextTotalPrice, activity);
        mTextCouponTitle.setText(couponTitle);
        List<PresentForPromotionListModel> list_present = priceModel.getPresentForPromotionList();
        List<PresentForPromotionListModel> list_coupon = priceModel.getAppTicketCommonVOList();

        // These flags are true when a list is empty: present for gifts, coupon for coupons.
        boolean present = isEmptyList(list_present);
        boolean coupon = isEmptyList(list_coupon);
        // Rule 6 from the total response always shows the replace-goods entry, whatever the gift
        // and coupon lists hold.
        if (priceModel.getRule() == 6) {
            mCheckCoupon.setVisibility(View.VISIBLE);
            mCheckCoupon.setText(getString(R.string.look_replace_goods));
            mCheckCoupon.setOnClickListener(v -> {
                // The dialog helper is created once; its callback opens the cart and closes
                // itself, and each tap reloads it with getDate(activityId).
                if (replaceGoodsDialogUtils == null) {
                    replaceGoodsDialogUtils = new ReplaceGoodsDialogUtils(SearchCouponGoodsActivity.this, text -> {
                        ShopCartActivity.launchActivity(SearchCouponGoodsActivity.this);
                        replaceGoodsDialogUtils.dismiss();
                        return null;
                    });
                }
                replaceGoodsDialogUtils.getDate(activityId);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            // With neither gifts nor coupons there is nothing to open, so the button is hidden.
            if (present && coupon) {
                mCheckCoupon.setVisibility(View.GONE);
                return;
            }
            //获取赠品或查看优惠券赠送
            String text;
            // An empty gift list means only coupons exist, so the coupon label is used; otherwise
            // the gift label is used.
            if (present) {
                text = getString(R.string.check_coupon);
            } else {
                text = getString(R.string.check_present);
            }
            mCheckCoupon.setVisibility(View.VISIBLE);
            mCheckCoupon.setText(text);
            mCheckCoupon.setOnClickListener(v -> {
                // The rule here is the launch field, not the total response's rule. A promotion
                // rule of 2 opens the cart gift list; anything else, including null for coupon and
                // platform launches, asks for the ticket or present list.
                if (rule != null && rule == 2) {
                    presenter.getGoodsCarGiftList(activityId);
                } else {
                    presenter.checkTicketOrPresent(SearchCouponGoodsActivity.this.activityId, SearchCouponGoodsActivity.this.rule);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            });
        }
    }

    @Override
    public void getGoodsCarGiftListSuccess(List<PromotionListModelNew> promotionListModels) {
        // Refilled in place because goodsPresentAdapter holds this same list.
        presenterdatas.clear();

        presenterdatas.addAll(promotionListModels);
        // If the gift dialog is already open, as after changeGiftListSuccess, only the rows are
        // redrawn instead of building a second dialog.
        if (goodsPresentAdapter != null && bottomDialog != null && bottomDialog.isShowing()) {
            goodsPresentAdapter.notifyDataSetChanged();
            return;
        }

        // Builds a new gift dialog when none is showing; confirming submits the gift choice, and
        // the result arrives in submitSuccess.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_goods_presenter, null, false);
        TextView title = view.findViewById(R.id.title);
        title.setText("赠品信息");
        Button buttonConfirm = view.findViewById(R.id.button_confirm);
        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交赠品
                presenter.submitGiveawayList(activityId);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Full screen width with a fixed 440dp height; this replaces the dialog held in
        // bottomDialog.
        bottomDialog = new BottomDialogBuilder(this, view)
                .setWidthAndHeight(ScreenUtils.getScreenWidth(this), DpUtils.dp2px(440))
                .create();
        View buttonClose = view.findViewById(R.id.image_close_dialog);
        buttonClose.setOnClickListener(v -> {
            bottomDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //初始化recycleview
        RecyclerView recyclerView = view.findViewById(R.id.recycler_can_get);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter receives the presenter and activityId so rows can change gifts themselves;
        // each change leads back through changeGiftListSuccess.
        goodsPresentAdapter = new GoodsPresentAdapter(presenterdatas, presenter, activityId);
        recyclerView.setAdapter(goodsPresentAdapter);
        bottomDialog.show();
    }

    @Override
    public void changeGiftListSuccess(BaseModel<String> stringBaseModel) {
        // Reloads the gift list after a change; getGoodsCarGiftListSuccess then redraws the open
        // dialog.
        presenter.getGoodsCarGiftList(activityId);
    }

    @Override
    public void submitSuccess(BaseModel<String> stringBaseModel) {
        // Closes the gift dialog if it is still open before moving to the shopping cart.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
        ShopCartActivity.launchActivity(activity);
    }

    /**
     * Treats null and zero-size lists alike, so a missing list from the server counts as empty.
     */
    private boolean isEmptyList(List list) {
        return list == null || list.size() == 0;
    }
}
