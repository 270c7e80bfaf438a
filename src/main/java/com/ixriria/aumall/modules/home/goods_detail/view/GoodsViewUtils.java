/*
 * Builds the top section of a goods detail page from an AppGoodsFinalModel and owns the bottom
 * dialogs that section opens. getGoodsView inflates a fresh root, stores the model and root in
 * fields, then runs a fixed chain of handlers that look up views by id and set visibility, text
 * and click listeners. Some handlers read visibility that earlier ones set, and several write the
 * same divider views, so the order of the chain decides what shows. Clicks go through a
 * GoodsBasicInfoPresenter whose callback, created in the constructor, opens brand, coupon,
 * promotion and group dialogs or redraws the reminder button. Shared state covers the current
 * model and root, sections inflated from ViewStubs, the countdown timer, and a reward flag read
 * later when share data is built.
 */
package com.ixriria.aumall.modules.home.goods_detail.view;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.banner.NumIndicator;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BottomDialogBuilder;
import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity;
import com.ixriria.aumall.modules.common_webview.view.Consumer;
import com.ixriria.aumall.modules.home.goods_detail.BuyShowListActivity;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home.goods_detail.adapter.BuyShowImageAdapter;
import com.ixriria.aumall.modules.home.goods_detail.adapter.DialogCouponListAdapter;
import com.ixriria.aumall.modules.home.goods_detail.adapter.GoodPlatformDialogAdapter;
import com.ixriria.aumall.modules.home.goods_detail.adapter.GoodsBrandItemAdapter;
import com.ixriria.aumall.modules.home.goods_detail.adapter.GoodsBrandListAdapter;
import com.ixriria.aumall.modules.home.goods_detail.adapter.GoodsPlatformAdapter;
import com.ixriria.aumall.modules.home.goods_detail.adapter.GoodsPromotionAdapter;
import com.ixriria.aumall.modules.home.goods_detail.adapter.GoodsPromotionDialogAdapter;
import com.ixriria.aumall.modules.home.goods_detail.adapter.GroupDialogItemAdapter;
import com.ixriria.aumall.modules.home.goods_detail.adapter.GroupGoodsDetailAdapter;
import com.ixriria.aumall.modules.home.goods_detail.model.BottomShareModel;
import com.ixriria.aumall.modules.home.goods_detail.model.BrandDetailModel;
import com.ixriria.aumall.modules.home.goods_detail.model.BuyShowImageModel;
import com.ixriria.aumall.modules.home.goods_detail.model.CouponDetailItemModel;
import com.ixriria.aumall.modules.home.goods_detail.model.GoodsDetailBrandItemModel;
import com.ixriria.aumall.modules.home.goods_detail.model.GroupGoodsDetailModel;
import com.ixriria.aumall.modules.home.goods_detail.model.PlatformModel;
import com.ixriria.aumall.modules.home.goods_detail.model.PromotionModel;
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AppGoodsFinalModel;
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AppGoodsPhoto;
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.GoodsShareReward;
import com.ixriria.aumall.modules.home_brand.brand_type.BrandDetailIntroduceActivity;
import com.ixriria.aumall.modules.home_me.add_address.ChoiceAddressCountryActivity;
import com.ixriria.aumall.modules.home_me.address.MyAddressActivity;
import com.ixriria.aumall.modules.home_me.coupon.SearchCouponGoodsActivity;
import com.ixriria.aumall.modules.home_me.coupon.m.CouponCenterModel;
import com.ixriria.aumall.modules.repodialog.RepoDialogUtil;
import com.ixriria.aumall.utils.ClipboardManagerUtil;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.DrawableRequestListener;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.Lists;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.ScreenUtils;
import com.ixriria.aumall.utils.ShapeUtil;
import com.ixriria.aumall.utils.TimeUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.ixriria.aumall.utils.sharedialog.BottomShareDialogUtils;
import com.ixriria.aumall.video.MineStandardGSYVideoPlayer;
import com.ixriria.aumall.video.VideoBannerAdapter;
import com.ixriria.aumall.video.VideoBannerFullScreenUtils;
import com.ixriria.aumall.view.ItemDecoration.GridItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One instance serves one page, and getGoodsView can run again with a new model. Each run replaces
 * the stored model, root view and countdown timer, while the presenter and its callback object
 * stay the same.
 */
public class GoodsViewUtils {

    /**
     * Used to inflate layouts, show dialogs and launch screens. Some handlers also cast it to
     * GoodsDetailNewsActivity and call that page directly.
     */
    BaseActivity mActivity;
    /**
     * getGoodsView resets this to 0 on each build.
     */
    private int index = 0;
    /**
     * Root of the most recent build. The reminder callbacks look up the notice button inside it,
     * so they act on the latest header and not on an older one.
     */
    private LinearLayout itemGoodsView = null;
    /**
     * Set on each getGoodsView call. The share-reward click reads it, so it must be set before
     * that click can happen.
     */
    BottomShareDialogUtils mBottomShareUtils;
    /**
     * Supplied through setVideoPlayer and may still be null. The banner listeners read it when an
     * event fires, not when they are attached, and check it for null first.
     */
    private MineStandardGSYVideoPlayer videoPlayer;
    /**
     * Passed unchanged to RepoDialogUtil when the repo name is tapped.
     */
    private Integer isFresh = 0;
    /**
     * Copied into the share model as its title each time the share sheet is built.
     */
    private String shareTitle;
    private LayoutInflater inflater;
    private Resources resources;
    /**
     * Created once in the constructor. Every network action in this class goes through it, and its
     * results come back to the anonymous callback defined there.
     */
    GoodsBasicInfoPresenter presenter;
    View groupRuleView = null;
    View mViewGoodsVipUpgrade = null;   //开通或升级vip
    View mViewActivityPrice = null;     //活动价格的内容模块
    /**
     * getGoodsView cancels the timer held here before it rebuilds, and handleCountTime replaces it
     * with a new one.
     */
    private CountDownTimer activityCountDownTimer = null;  //活动倒计时
    /**
     * Set when the platform ViewStub is inflated. It is kept so that a later build with an empty
     * platform list can hide the section an earlier build showed.
     */
    ViewGroup platformLayout = null;
    /**
     * Set when the promotion ViewStub is inflated. handleCouponAndGroupUi also reads its
     * visibility to decide whether the overall coupon divider shows.
     */
    private ViewGroup promotionLayout = null;
    /**
     * Forwarded to updateAttrGoods when the selected-attribute row is tapped.
     */
    private String goodsType;
    /**
     * Written by handleShopOwnerMoney and read only when the share sheet is opened, so it reflects
     * the latest build.
     */
    private boolean isShowReward = false;
    private boolean isShouCang = false;
    /**
     * Null until getGoodsView runs. The reminder dialog handlers check it for null, while the
     * coupon and promotion callbacks read its ids without a check.
     */
    AppGoodsFinalModel mGoodsDetailModel = null;    //当前页面的商品数据
    /**
     * mFrom, mTaskType and mGrassLevelId together decide in setPullNewJobRequest whether a
     * finished share reports a task as done.
     */
    private String mFrom;
    private int mTaskType;
    private int mGrassLevelId;
    /**
     * Stores the page parameters, caches the inflater and resources, and wires the presenter to an
     * anonymous view callback. The callback lives as long as the presenter, so its dialog and
     * content-view fields persist across results.
     */
    public GoodsViewUtils(BaseActivity activity, Integer isFresh, String goodsType, String from, int taskType, int grassLevelId) {
        this.isFresh = isFresh;
        this.mActivity = activity;
        this.goodsType = goodsType;
        this.mFrom = from;
        this.mTaskType = taskType;
        this.mGrassLevelId = grassLevelId;
        inflater = mActivity.getLayoutInflater();
        resources = mActivity.getResources();
        // The callback closes over this object and over the constructor's activity argument. Its
        // overridden methods run when the presenter delivers the matching result.
        presenter = new GoodsBasicInfoPresenter(new GoodsBasicInfoPresenter.GoodsBasicInfoView(mActivity) {
            // Both are created on the first brand result with more than one brand, then reused for
            // later results.
            private Dialog mBottomBrandDialog = null;
            View contentView = null;
            @Override
            public void getGoodsBrandListSuccess(BaseModel<List<BrandDetailModel>> model) {
                List<BrandDetailModel> brandDetailModels = model.getData();
                if (brandDetailModels == null || brandDetailModels.size() == 0) {
                    return;
                }
                if (brandDetailModels != null && brandDetailModels.size() == 1) {
                    BrandDetailModel brandDetailModel = brandDetailModels.get(0);
                    BrandDetailIntroduceActivity.launchActivity(activity, brandDetailModel.getId());
                    return;
                }
                if (mBottomBrandDialog == null) {
                    mBottomBrandDialog = new Dialog(activity, R.style.BottomDialog_aolekang);
                }
                // The content view is inflated once and reused. The close listener below is set
                // again on every call and replaces the previous one.
                if (contentView == null) {
                    contentView = LayoutInflater.from(activity).inflate(R.layout.layout_goods_brand_view_dialog, null);
                }
                contentView.findViewById(R.id.image_close_dialog).setOnClickListener(v -> {
                    if (mBottomBrandDialog != null && mBottomBrandDialog.isShowing()) {
                        mBottomBrandDialog.dismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                mBottomBrandDialog.setContentView(contentView);
                RecyclerView recycler = contentView.findViewById(R.id.recycler);
                recycler.setLayoutManager(new LinearLayoutManager(activity));
                // The recycler is reused with the content view, so this guard keeps repeated
                // results from stacking a new divider each time.
                if (recycler.getItemDecorationCount() == 0) {
                    //添加分割线
                    HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(activity)
                            .sizeResId(R.dimen.space_1).color(GoodsViewUtils.this.resources.getColor(R.color.colorededed)).build();
                    recycler.addItemDecoration(itemDecoration);
                }
                // A new adapter is built per result. Its click handler indexes the list from this
                // call, so rows always match the adapter's data.
                GoodsBrandListAdapter adapter = new GoodsBrandListAdapter(brandDetailModels);
                recycler.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        BrandDetailModel brandDetailModel = brandDetailModels.get(position);
                        BrandDetailIntroduceActivity.launchActivity(activity, brandDetailModel.getId());
                    }
                });
                // The width is set to the display width in pixels, so the sheet spans the screen
                // instead of wrapping its content.
                ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                layoutParams.width = GoodsViewUtils.this.resources.getDisplayMetrics().widthPixels;
                contentView.setLayoutParams(layoutParams);
                Window window = mBottomBrandDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);//dialog显示在底部
                mBottomBrandDialog.setCanceledOnTouchOutside(true);     //设置点击dialog外关闭dialog
                mBottomBrandDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);    //出入和进出的动画效果
                // Shows the dialog only if it is not already up. The window width is then applied
                // to the shown window's attributes so the sheet fills the screen width.
                if (mBottomBrandDialog != null && !mBottomBrandDialog.isShowing()) {
                    mBottomBrandDialog.show();
                    WindowManager.LayoutParams unLogiLayoutParama = mBottomBrandDialog.getWindow().getAttributes();
                    unLogiLayoutParama.width = ScreenUtils.getScreenWidth(GoodsViewUtils.this.mActivity);
                    mBottomBrandDialog.getWindow().setAttributes(unLogiLayoutParama);
                }
            }

            @Override
            public void getCouponDetailItemSuccess(BaseModel<CouponDetailItemModel> model) {
                super.getCouponDetailItemSuccess(model);
                showBottomDialogCoupon(model.getData().getCanReceiveList(), model.getData().getAlredayReceiveList());
            }

            @Override
            public void getTicketSuccess(BaseModel<String> model) {
                ToastUtils.showMsg("领取成功");
                GoodsViewUtils.this.presenter.getCouponListByGoodsId(mGoodsDetailModel.getGoodsId());
            }

            @Override
            public void getPromotionListSuccess(BaseModel<List<PromotionModel>> model) {
                super.getPromotionListSuccess(model);
                showBottomDialogPromotion(model);
            }

            @Override
            public void selectPromotionListSuccess(BaseModel<String> model, PromotionModel item) {
                if (mPromotionDialog != null && mPromotionDialog.isShowing()) {
                    mPromotionDialog.dismiss();
                }
                if (activity instanceof GoodsDetailNewsActivity) {
                    ((GoodsDetailNewsActivity) activity).flashGoodsDetailAtPromotionSuccess();
                }
            }

            @Override
            public void noticeTimesGoodsSuccess(BaseModel<String> model, Integer type) {
                if (type == 0) {
                    noticeTimesGoodsSuccessWithGoodsNewActivity();
                } else {
                    mGoodsDetailModel.setRemindType(1);
                    handleTimeGoodsNoticeButtonStatus(mGoodsDetailModel, itemGoodsView);
                }
            }

            @Override
            public void getGoodsGroupDialogListDataSuccess(BaseModel<List<GroupGoodsDetailModel>> model) {
                super.getGoodsGroupDialogListDataSuccess(model);
                showBottomDialogGroup(model.getData());
            }
        });
    }

    /**
     * Set once by checkShowTipsDialog. Once it is non-null, no further purchase-notice dialog is
     * created by this instance, even for another model.
     */
    MessageDialog buyNoticeDialog = null;
    /**
     * The dismiss handler and the OK handler both set remindType to 2 and redraw the button. If
     * both fire, the second just draws the same state again. Each returns early when no model is
     * stored.
     */
    public void noticeTimesGoodsSuccessWithGoodsNewActivity() {
        MessageDialog mDialog = MessageDialog.show(mActivity,
                mActivity.getString(R.string.tip_tips),
                mActivity.getString(R.string.message_hint_success),
                mActivity.getString(R.string.sure));
        mDialog.setOnDismissListener(() -> {
            if (mGoodsDetailModel == null) {
                return;
            }
            mGoodsDetailModel.setRemindType(2);
            handleTimeGoodsNoticeButtonStatus(mGoodsDetailModel, itemGoodsView);
        });
        mDialog.setOnOkButtonClickListener((baseDialog, v) -> {
            if (mGoodsDetailModel == null) {
                return false;
            }
            mGoodsDetailModel.setRemindType(2);
            handleTimeGoodsNoticeButtonStatus(mGoodsDetailModel, itemGoodsView);
            return false;
        });
    }

    /**
     * Adds a 13 dp gap under each item. It is one shared instance, added to the recycler of each
     * promotion sheet built by showBottomDialogPromotion.
     */
    RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(0, 0, 0, DpUtils.dp2px(13));
        }
    };

    /**
     * Kept as a field so selectPromotionListSuccess can dismiss the sheet that is currently open.
     */
    Dialog mPromotionDialog = null;
    /**
     * Inflates a new view and dialog on each call. The adapter gets the presenter and the current
     * goods and product ids so its rows can trigger actions themselves. Tapping a whole row closes
     * the sheet and opens the coupon goods search for that promotion.
     */
    private void showBottomDialogPromotion(BaseModel<List<PromotionModel>> model) {
        View view1 = LayoutInflater.from(mActivity).inflate(R.layout.goods_promotion_dialog, null);
        mPromotionDialog = new BottomDialogBuilder(mActivity, view1).create();
        view1.findViewById(R.id.image_close_dialog).setOnClickListener(v -> {
            mPromotionDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        RecyclerView recyclerView = view1.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        List<PromotionModel> data = model.getData();
        GoodsPromotionDialogAdapter goodsPromotionAdapter = new GoodsPromotionDialogAdapter(data, presenter, mGoodsDetailModel.getGoodsId(), mGoodsDetailModel.getProductId());
        recyclerView.setAdapter(goodsPromotionAdapter);
        goodsPromotionAdapter.notifyDataSetChanged();
        recyclerView.addItemDecoration(itemDecoration);
        goodsPromotionAdapter.setOnItemClickListener((adapter, view, position) -> {
            mPromotionDialog.dismiss();
            SearchCouponGoodsActivity.launchActivity(mActivity, data.get(position));
        });
        mPromotionDialog.show();
    }

    /**
     * Returns a newly inflated header for the caller to attach. The handlers below run in order on
     * that root; several share views such as view_coupon_line, and the last one to write a view
     * decides its state.
     */
    public View getGoodsView(AppGoodsFinalModel model, BottomShareDialogUtils bottomShareDialogUtil){
        index = 0;
        mGoodsDetailModel = model;
        // The header is built anew, so the countdown of the one it replaces stops.
        if (activityCountDownTimer != null) {
            activityCountDownTimer.cancel();
        }
        this.mBottomShareUtils = bottomShareDialogUtil;
        // Inflated without a parent, so each call gives a fresh tree. Its ViewStubs have not been
        // inflated yet, which the stub-based handlers below rely on.
        itemGoodsView = (LinearLayout) inflater.inflate(R.layout.item_goods_detial_new, null, false);
        // Runs before any view is filled, so the purchase-notice dialog can appear while the
        // header is still being built.
        checkShowTipsDialog(model);
        Banner banner = itemGoodsView.findViewById(R.id.banner);     //轮播图
        setBannerData(model, banner);
        // Stored for getBannerParent, so callers can reach the banner container of the latest
        // build.
        mBannerParent = itemGoodsView.findViewById(R.id.banner_parent);
        setGoodsBasicInfo(model, itemGoodsView);//商品数据
        setTextNewFirstVisable(model, itemGoodsView);
        handleTextDiscountIsShow(model, itemGoodsView);  //折扣显示
        handleTimeGoodsNoticeButtonStatus(model, itemGoodsView);  //支持提醒,显示提醒的状态
        // For group goods this also fills the group list through handleActivity6List. That sets
        // layout_group visibility, which handleCouponAndGroupUi reads later.
        handleActivityPriceWithActivityTypeAndView(model, itemGoodsView);   //活动处理
        handleActivityGroupRule(model, itemGoodsView);  //拼团规则
        setBrandNamesList(model, itemGoodsView);
        setLayoutShengjiInfoData(model, itemGoodsView);
        // handleVipPriceShow, and then setPriceWithPointGoods for point goods, can overwrite the
        // text_vip_price value that setTextNewFirstVisable set above.
        handleVipPriceShow(model, itemGoodsView);
        setPriceWithPointGoods(model, itemGoodsView);
        setAllPoint(model, itemGoodsView);
        // Platform and promotion handlers both write view_coupon_line. handlePromotionSales runs
        // later, so with no promotions the line is hidden even when platform activities are shown.
        handlePlatformActivity(model, itemGoodsView);
        setSelectedData(model, itemGoodsView);
        checkShowTipsFragment(model, itemGoodsView);
        setAddressContent(model, itemGoodsView);
        setBaoyouContent(model, itemGoodsView);
        handlePoint(model, itemGoodsView);
        handlePromotionSales(model, itemGoodsView);  //优惠活动的数据展示
        // Reads the visibility of the points, group, coupon and promotion sections. It runs before
        // the two coupon handlers below, so the coupon row still has the visibility it was
        // inflated with.
        handleCouponAndGroupUi(model, itemGoodsView);
        handlePointAndCoupon(model, itemGoodsView);
        // Runs after handlePointAndCoupon, so its visibility decision for the coupon row is the
        // one that sticks.
        handleCouponDetailData(model, itemGoodsView);
        requesetBottomCouponDialog(model, itemGoodsView);
        setLayoutCommonIsShow(model, itemGoodsView);
        handleTagLabelShow(model, itemGoodsView);  //服务支持标签
        handleGoodsPreSellTag(model, itemGoodsView);  //预售区域
        handleShopOwnerMoney(model, itemGoodsView);
        handleMaobi(model, itemGoodsView);
        // The buy-show list loads asynchronously. The section stays in its inflated state until
        // the result arrives.
        handleGoodsBuyShowImageList(model, itemGoodsView);
        return itemGoodsView;
    }

    /**
     * 买家秀图片列表
     * @param model
     * @param itemGoodsView
     */
    private void handleGoodsBuyShowImageList(AppGoodsFinalModel model, View itemGoodsView) {
        // Both views are captured before the request, so the callback writes to the root that made
        // the request.
        ViewGroup layoutBuyShow = itemGoodsView.findViewById(R.id.layout_buy_show);
        RecyclerView recyclerBuyShowImage = itemGoodsView.findViewById(R.id.recycler_buy_show_image);
        presenter.getGoodsBuyShowImageList(model.getProductId(), new Consumer<List<BuyShowImageModel>>() {
            @Override
            public void accept(List<BuyShowImageModel> list) {
                // With no buy-show images the whole section is hidden.
                if (list == null || list.size() == 0) {
                    layoutBuyShow.setVisibility(View.GONE);
                    return;
                }
                layoutBuyShow.setVisibility(View.VISIBLE);
                // Tapping the section opens the full buy-show list for this product. Tapping any
                // image below opens the same screen.
                layoutBuyShow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BuyShowListActivity.Companion.launchActivity(mActivity, model.getProductId());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                BuyShowImageAdapter buyShowImageAdapter = new BuyShowImageAdapter(list);
                recyclerBuyShowImage.setAdapter(buyShowImageAdapter);
                // Adds the white 3-dimension spacing once, even if this recycler receives several
                // adapters.
                if (recyclerBuyShowImage.getItemDecorationCount() == 0) {
                    GridItemDecoration gridItemDecoration = new GridItemDecoration.Builder(mActivity)
                            .setColorResource(R.color.white)
                            .setHorizontalSpan(R.dimen.space_3)
                            .setVerticalSpan(R.dimen.space_3)
                            .build();
                    recyclerBuyShowImage.addItemDecoration(gridItemDecoration);
                }

                buyShowImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        BuyShowListActivity.Companion.launchActivity(mActivity, model.getProductId());
                    }
                });
            }
        });
    }

    /**
     * 分享赚奖励
     * @param model
     * @param itemGoodsView
     */
    private void handleShopOwnerMoney(AppGoodsFinalModel model, View itemGoodsView) {
        // Returns early with no reward data and leaves shop_money_linear as inflated. A positive
        // estimated price shows the row and sets isShowReward; zero or less hides it. For example,
        // 12.50 gives "预估到手  ¥ 12.50". getEstimatePrice must not be null.
        LinearLayout shopLinear = itemGoodsView.findViewById(R.id.shop_money_linear);
        TextView tvShopMoney = itemGoodsView.findViewById(R.id.tv_shopmoney_left);
        GoodsShareReward shareReward = model.getShareReward();
        if (shareReward == null) return;
        if (model.getEstimatePrice().compareTo(BigDecimal.ZERO) > 0) {
            isShowReward = true;
            shopLinear.setVisibility(View.VISIBLE);
            tvShopMoney.setText("预估到手  ¥ " + model.getEstimatePrice());
            CommonUtils.setTextFonts(tvShopMoney, mActivity);
        } else {
            shopLinear.setVisibility(View.GONE);
            isShowReward = false;
        }
        // 各分享操作后，如果是"拉新"任务，完成任务
        shopLinear.setOnClickListener(v -> {
            // The first callback, which takes card arguments, does nothing. Each of the five
            // argument-free callbacks calls setPullNewJobRequest, so any of those share paths can
            // report the task.
            mBottomShareUtils.showBottomWindowShare(
                    prepareShareModel(model, shareReward),
                    (goodCard, title, context, thumb, path) -> null,
                    () -> {
                        setPullNewJobRequest(mFrom, mTaskType, mGrassLevelId);
                        return null;
                    },
                    () -> {
                        setPullNewJobRequest(mFrom, mTaskType, mGrassLevelId);
                        return null;
                    },
                    () -> {
                        setPullNewJobRequest(mFrom, mTaskType, mGrassLevelId);
                        return null;
                    },
                    () -> {
                        setPullNewJobRequest(mFrom, mTaskType, mGrassLevelId);
                        return null;
                    },
                    () -> {
                        setPullNewJobRequest(mFrom, mTaskType, mGrassLevelId);
                        return null;
                    }
                    );
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Acts only when the source is "pullNew", the task type is 1 and the id is not -1. For
     * example, ("pullNew", 1, 42) sends a finish request for 42, while ("pullNew", 1, -1) and
     * (null, 1, 42) send nothing. Calling equals on the literal means a null source just fails the
     * check.
     */
    private void setPullNewJobRequest(String newpersons, int taskType, int taskId) {
        if ("pullNew".equals(newpersons) && 1 == taskType) {
            if (taskId != -1) {
                presenter.pullNewJobFinishRequest(taskId);
            }
        }
    }

    /**
     * Puts together the title, reward flag and data, the card title and image, a copy link, and
     * two parameter maps. The link's goods and product ids go through %d, so both getters must
     * return integer types or String.format throws IllegalFormatConversionException.
     */
    private BottomShareModel prepareShareModel(AppGoodsFinalModel model, GoodsShareReward shareReward) {
        BottomShareModel shareModel = new BottomShareModel();
        shareModel.setShareTitle(shareTitle);
        shareModel.setShowRewardInfo(isShowReward);
        shareModel.setGoodsShareReward(shareReward);
        shareModel.setWechatTitle(model.getName());
        shareModel.setWechatImage(model.getImg());
        shareModel.setShareCopyLinks(
                String.format(
                        "https://h5.shop.example/app/index.html?userId=%s&goodsId=%d&productId=%d&goodsType=%s#/pages/goods/goods",
                        SPUtils.getInstance(mActivity).getString("userId"),
                        model.getGoodsId(),
                        model.getProductId(),
                        model.getGoodsType()
                ));
        // 口令分享参数
        HashMap<String,Object> shareWordParams = new HashMap<>();
        // The password-share map carries the share type, the product id as text under "value", and
        // the goods id.
        shareWordParams.put("type",getShareType(model));//分享的类型（pointActivity：积分商品，product：普通商品）
        shareWordParams.put("value",model.getProductId().toString());
        shareWordParams.put("goodsId",model.getGoodsId());
        shareModel.setShareWordParams(shareWordParams);
        // 微信名片分享参数
        HashMap<String,Object> shareWeChatParams = new HashMap<>();
        // The card-share map repeats the type and product id, here under "content". It adds send
        // set to 0, the goods type, and the raw goods and product ids.
        shareWeChatParams.put("type",getShareType(model));//分享的类型（pointActivity：积分商品，product：普通商品）
        shareWeChatParams.put("content",model.getProductId().toString());
        shareWeChatParams.put("send",0);
        shareWeChatParams.put("goodsType",model.getGoodsType());
        shareWeChatParams.put("goodsId",model.getGoodsId());
        shareWeChatParams.put("productId",model.getProductId());
        shareModel.setShareWeChatParams(shareWeChatParams);
        return shareModel;
    }

    /**
     * Activity type 13 maps to "pointActivity"; every other type maps to "product".
     */
    private String getShareType(AppGoodsFinalModel model) {
        String shareType;
        if (model.getActivityType() == 13){
            shareType = "pointActivity";
        } else {
            shareType = "product";
        }
        return shareType;
    }

    /**
     * 猫币处理
     * @param model
     * @param itemGoodsView
     */
    private void handleMaobi(AppGoodsFinalModel model, View itemGoodsView) {
        // Only point-activity goods skip this, and the layout is never hidden here. Other goods
        // show the estimate; for example, a catMoney of 5 gives "下单预计可获得5猫币".
        ConstraintLayout layoutMaobi = itemGoodsView.findViewById(R.id.layout_maobi);
        TextView textMaobiValue = itemGoodsView.findViewById(R.id.text_maobi_value);
        boolean activityIntegral = model.isActivityPointGoods();
        if (!activityIntegral){
            layoutMaobi.setVisibility(View.VISIBLE);
            textMaobiValue.setText("下单预计可获得"+model.getCatMoney()+"猫币");
        }
    }

    /**
     * 预售区域展示及隐藏
     * @param model
     * @param itemGoodsView
     */
    private void handleGoodsPreSellTag(AppGoodsFinalModel model, View itemGoodsView) {
        LinearLayout goodsPresellLinear = itemGoodsView.findViewById(R.id.goods_presell_linear);
        TextView goodsPresellText = itemGoodsView.findViewById(R.id.goods_presell_text);
        LinearLayout goodsPresellFlowLinear = itemGoodsView.findViewById(R.id.goods_presell_flow_linear);
        TextView tvDepositValue = itemGoodsView.findViewById(R.id.tv_deposit_value);
        TextView tvPayOther = itemGoodsView.findViewById(R.id.tv_pay_other);
        TextView tvDepositGrow = itemGoodsView.findViewById(R.id.text_deposit_grow);
        // Only presell type 3 shows the presell block; every other type hides it. Deposit amounts
        // are rounded down to two places, so 19.999 shows as "¥ 19.99".
        if (model.getPresellType() == 3) {
            goodsPresellLinear.setVisibility(View.VISIBLE);
            // The end time and delivery time are formatted by TimeUtils with patterns that carry
            // their own wording, then joined into one line.
            String depositEndText = TimeUtils.getLocalTimeTransfer(model.getDepositEndTime(), "MM.dd HH:mm:ss 预售结束 ");
            String deliverText = TimeUtils.getLocalTimeTransfer(model.getDeliverTime(), "MM.dd开始发货");
            goodsPresellText.setText(depositEndText + deliverText);
            goodsPresellFlowLinear.setVisibility(View.VISIBLE);
            CommonUtils.setTextFonts(tvDepositValue, mActivity);
            BigDecimal deposit = model.getDeposit();
            tvDepositValue.setText("¥ " + deposit.setScale(2, BigDecimal.ROUND_DOWN));
            String paymentStartText = "支付尾款：";
            String paymentEndText = paymentStartText + TimeUtils.getLocalTime(model.getPaymentStartTime())
                    + "-" + TimeUtils.getLocalTime(model.getPaymentEndTime());
            tvPayOther.setText(paymentEndText);
            // compareTo returning 1 means the deposit credit is above zero. In that case the
            // credit is shown rounded down; otherwise text_deposit_grow is left as inflated.
            if (model.getDepositMoney().compareTo(BigDecimal.ZERO) == 1) {
                tvDepositGrow.setVisibility(View.VISIBLE);
                tvDepositGrow.setText("可抵 ¥ " + model.getDepositMoney().setScale(2,BigDecimal.ROUND_DOWN));
                CommonUtils.setTextFonts(tvDepositGrow, mActivity);
            }
        } else {
            goodsPresellLinear.setVisibility(View.GONE);
        }

    }

    /**
     * 新人价 / 周末价展示
     * @param model
     * @param view
     */
    private void setTextNewFirstVisable(AppGoodsFinalModel model, View view) {
        // text_common_first is hidden in both branches. A new/weekend price shows its tag and the
        // sell price. Otherwise, for vipType 0, the sell-price line is hidden and the sell price
        // moves into the vip price slot, for example "¥99.00".
        TextView textNewFirst = view.findViewById(R.id.text_new_first);
        TextView textCommonFirst = view.findViewById(R.id.text_common_first);
        TextView textSellPrice = view.findViewById(R.id.text_sell_price);
        TextView textVipPrice = view.findViewById(R.id.text_vip_price);
        boolean newWeek = model.isNewWeek();
        if (newWeek) {
            textCommonFirst.setVisibility(View.GONE);
            textNewFirst.setVisibility(View.VISIBLE);
            textSellPrice.setVisibility(View.VISIBLE);
        } else {
            textCommonFirst.setVisibility(View.GONE);
            textNewFirst.setVisibility(View.GONE);
            if (model.getVipType() == 0) {
                textSellPrice.setVisibility(View.GONE);
                textVipPrice.setText("¥" + model.getSellPrice());
                CommonUtils.setTextFonts(textVipPrice, mActivity);
            }
        }
    }

    /**
     * 商品折扣展示及隐藏
     * @param model
     * @param view
     */
    private void handleTextDiscountIsShow(AppGoodsFinalModel model, View view) {
        // Point-activity goods never show a discount. Other goods show the server's discount text
        // as is, and hide the view when it is empty or null.
        TextView textDiscount = view.findViewById(R.id.text_discount);
        boolean activityPointGoods = model.isActivityPointGoods();
        if (!activityPointGoods) {
            String discount = model.getDiscount();
            // 判断商品是否已有传折扣
            if (!TextUtils.isEmpty(discount)) {
                textDiscount.setVisibility(View.VISIBLE);
                textDiscount.setText(discount);
            } else {
                textDiscount.setVisibility(View.GONE);
            }
        } else {
            textDiscount.setVisibility(View.GONE);
        }
    }

    /**
     * 提醒设置, 包括未通知,已提醒和通知我
     * @param model
     * @param view
     */
    private void handleTimeGoodsNoticeButtonStatus(AppGoodsFinalModel model, View view) {
        // remindType【0:不展示, 1:展示-可设置通知(未提醒), 2:已提醒】
        TextView textNoticeButton = view.findViewById(R.id.text_button_text);
        // remindType must not be null, because comparing it with an int unboxes it. Values other
        // than 0, 1 and 2 leave the button as inflated. Each call replaces the button's click
        // listener.
        Integer remindType = model.getRemindType();
        if (remindType == 0) {
            textNoticeButton.setVisibility(View.GONE);
        } else if (remindType == 1) {
            textNoticeButton.setVisibility(View.VISIBLE);
            textNoticeButton.setText(R.string.notice_me);
            textNoticeButton.setBackgroundResource(R.drawable.color070506_fill);
            textNoticeButton.setOnClickListener(v -> {
                // When notifications are off, nothing is requested. The dialog's OK button opens
                // the system settings instead.
                if (CommonUtils.checkNotifySetting(mActivity)) {
                    presenter.noticeTimesGoods(model.getActivityId(), 0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                } else {
                    MessageDialog.show(mActivity, "提示", "通知权限未开启，无法成功\n提醒您，去开启吧~", "确定", "取消").setOkButton(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            CommonUtils.gotoSettingActivity(mActivity);
                            return false;
                        }
                    });
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (remindType == 2) {
            textNoticeButton.setVisibility(View.VISIBLE);
            textNoticeButton.setText(R.string.noticeed);
            textNoticeButton.setBackgroundResource(R.drawable.coloreded_fill_2dp);
            textNoticeButton.setOnClickListener(v -> {
                MessageDialog.show(mActivity, "提示", "已设置活动开始消息提示，是否确认取消提示", "确认", "取消").setOkButton(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // Sends type 1. noticeTimesGoodsSuccess treats any non-zero type as a
                        // cancel and redraws the button as "notify me".
                        presenter.noticeTimesGoods(model.getActivityId(), 1);
                        return false;
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * 促销活动展示，最多展示三条
     * @param model
     * @param view
     */
    private void handlePromotionSales(AppGoodsFinalModel model, View view) {
        // An empty or null list hides the promotion section from an earlier build, if any, and the
        // coupon line. Otherwise the first three promotions are shown; five promotions give rows 0
        // to 2. Tapping the section or any row loads the full list, which opens through
        // getPromotionListSuccess.
        View viewCouponLine = view.findViewById(R.id.view_coupon_line);
        List<PromotionModel> promotionList = model.getPromotionList();
        int promotionListSize = 0;
        if (promotionList != null) {
            promotionListSize = promotionList.size();
        }
        ViewStub stubPromotion = view.findViewById(R.id.stub_promotion);
        if (promotionListSize == 0) {
            if (promotionLayout != null) {
                promotionLayout.setVisibility(View.GONE);
            }
            viewCouponLine.setVisibility(View.GONE);
            return;
        }
        // The stub comes from the newly inflated root, so it is inflated once per build.
        // promotionLayout then points at this build's section.
        promotionLayout = (ViewGroup) stubPromotion.inflate();
        viewCouponLine.setVisibility(View.VISIBLE);
        promotionLayout.setVisibility(View.VISIBLE);
        promotionLayout.setOnClickListener(v -> {
            presenter.getPromotionList(model.getGoodsId(),model.getProductId());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        RecyclerView recyclerView = promotionLayout.findViewById(R.id.recycler_promotion);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // A divider of size space_10 with color 0 adds a transparent gap between rows, and it is
        // added only once per recycler.
        if (recyclerView.getItemDecorationCount() == 0) {
            //添加分割线
            HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(mActivity)
                    .sizeResId(R.dimen.space_10).color(0).build();
            recyclerView.addItemDecoration(itemDecoration);
        }
        List<PromotionModel> data = new ArrayList<>();
        if (promotionListSize >= 3) {
            for (int i = 0; i < 3; i++) {
                data.add(promotionList.get(i));
            }
        } else {
            data.addAll(promotionList);
        }
        GoodsPromotionAdapter adapter = new GoodsPromotionAdapter(data);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            // 点击整条
            presenter.getPromotionList(model.getGoodsId(), model.getProductId());
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shared-preferences key for the goods ids whose purchase notice the user asked not to see
     * again.
     */
    private String goods_tips = "goods_tips";
    /**
     * 购买须知弹窗，选择不再提示后按商品id记录，不再弹出
     */
    private void checkShowTipsDialog(AppGoodsFinalModel data) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(SPUtils.getInstance(mActivity).getString(goods_tips, ""));
        String notification = data.getNotification();
        if (!TextUtils.isEmpty(notification)) {
            if (buyNoticeDialog != null) return;
            if (!("," + stringBuilder.toString()).contains("," + data.getGoodsId() + ",")) {
                // The OK button carries the "don't show again" text and the cancel button carries
                // the "got it" text.
                buyNoticeDialog = MessageDialog.show(mActivity, mActivity.getResources().getString(R.string.purchase_tips), notification, mActivity.getResources().getString(R.string.dont_tips_again), mActivity.getResources().getString(R.string.gotta)).setCancelable(true);
                buyNoticeDialog.setOnCancelButtonClickListener((baseDialog, v) -> {
                    baseDialog.doDismiss();
                    return false;
                });
                // Appends this goods id and a comma to the list read when the dialog opened, then
                // saves it. A value saved between opening and tapping would be overwritten.
                buyNoticeDialog.setOnOkButtonClickListener((baseDialog, v) -> {
                    stringBuilder.append(data.getGoodsId());
                    stringBuilder.append(",");
                    SPUtils.getInstance(mActivity).put(goods_tips, stringBuilder.toString());
                    return false;
                });
            }
        }
    }

    /**
     * Normal and point-activity goods get no activity price block; one shown by an earlier build
     * is hidden. Every other goods inflates the block and starts from the limited-time look.
     * Flash-sale type 1 swaps in the kill-price hints, and group or booking goods then override
     * the background, hints and colors.
     */
    private void handleActivityPriceWithActivityTypeAndView(AppGoodsFinalModel model, View view) {
        if (model.isNormalGoods() || model.isActivityPointGoods()) {
            if (mViewActivityPrice != null) {
                mViewActivityPrice.setVisibility(View.GONE);
            }
            return;
        }
        ViewStub viewStubActivityPrice = view.findViewById(R.id.view_stub_activity_price);
        mViewActivityPrice = viewStubActivityPrice.inflate();
        ImageView imageWenhao = mViewActivityPrice.findViewById(R.id.image_wenhao);
        ViewGroup layoutActivity = mViewActivityPrice.findViewById(R.id.layout_activity);
        TextView textBottomVipHint = mViewActivityPrice.findViewById(R.id.text_bottom_vip_hint);
        // 一些展示控制
        int activityLayoutColorBackground = R.mipmap.xianshi_bg;
        int topHint = R.string.time_price;
        int bottomHint = R.string.time_vip_price;
        // 秒杀商品和普通限时购商品的提示不一样
        if (model.getFlashSaleType() == 1) {
            topHint = R.string.time_kill_price;
            bottomHint = R.string.time_vip_kill_price;
        }
        // 倒计时及顶部提示文字的颜色
        int color070506 = R.color.colorff33178;
        int white = R.color.white;
        int bottomHintRes = R.drawable.bdc291_border;
        int wenhaoRes = R.mipmap.wenhao_white;

        if (model.isActivityGroupGoods()) {
            activityLayoutColorBackground = R.mipmap.baituan_bg;
            topHint = R.string.group_price;
            // The new/weekend price hint takes priority over the group-specific bottom hint.
            if (model.isNewWeek()) {
                bottomHint = R.string.new_weekend_price;
            } else if (model.isActivityGroupGoods()) {
                bottomHint = R.string.group_vip_price;
            }
            wenhaoRes = R.mipmap.wenhao_yellow;
            bottomHintRes = R.drawable.bottom_vip_hint_bg_res_group;
            white = R.color.colordbc291;
            color070506 = R.color.color070506;

            handleActivity6List(model, view);
        } else if (model.isActivityBookingGoods()) {
            activityLayoutColorBackground = R.mipmap.yushou_bg;
            topHint = R.string.booking_price;
            if (model.isNewWeek()) {
                bottomHint = R.string.new_weekend_price;
            } else if (model.isActivityBookingGoods()) {
                bottomHint = R.string.booking_vip_price;
            }
            bottomHintRes = R.drawable.bottom_vip_hint_bg_res_booking;
            color070506 = R.color.color7542DE;
        }

        layoutActivity.setBackgroundResource(activityLayoutColorBackground);
        TextView textTopVipHint = mViewActivityPrice.findViewById(R.id.text_top_vip_hint);
        textTopVipHint.setText(topHint);
        textBottomVipHint.setText(bottomHint);
        textBottomVipHint.setBackgroundResource(bottomHintRes);
        textBottomVipHint.setTextColor(resources.getColor(white));

        ViewGroup layoutTopPrice = mViewActivityPrice.findViewById(R.id.layout_top_price);
        TextView textTopPrice = mViewActivityPrice.findViewById(R.id.text_top_price);
        TextView textTopGrayPrice = mViewActivityPrice.findViewById(R.id.text_top_gray_price);
        ViewGroup layoutBottomPrice = mViewActivityPrice.findViewById(R.id.layout_bottom_price);

        // The top price is set here and then set again further down depending on vipType.
        textTopPrice.setText("¥" + model.getActivityVipPrice());
        textTopGrayPrice.setText("¥" + model.getActivityGrayPrice());
        // setFlags replaces the paint's whole flag set, so only strike-through and anti-aliasing
        // stay on this text.
        textTopGrayPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        CommonUtils.setTextFonts(textTopPrice, mActivity);
        CommonUtils.setTextFonts(textTopGrayPrice, mActivity);
        //限时购物
        ViewGroup layoutActivityCountDown = mViewActivityPrice.findViewById(R.id.layout_activity_count_down);
        // The countdown row and its timer appear only when the model asks for a countdown.
        // Otherwise no timer is started for this build.
        if (model.isShowTimeCountDown()) {
            layoutActivityCountDown.setVisibility(View.VISIBLE);
            handleCountTime(model, color070506);
        } else {
            layoutActivityCountDown.setVisibility(View.GONE);
        }

        layoutBottomPrice.setVisibility(View.VISIBLE);
        TextView textBottomPrice = mViewActivityPrice.findViewById(R.id.text_bottom_price);
        TextView textBottomGrayPrice = mViewActivityPrice.findViewById(R.id.text_bottom_gray_price);
        textBottomPrice.setText("活动价：¥" + model.getActivityPrice());
        textBottomGrayPrice.setText("¥" + model.getActivityGrayPrice());
        CommonUtils.setTextFonts(textBottomPrice, mActivity);
        CommonUtils.setTextFonts(textBottomGrayPrice, mActivity);
        textBottomGrayPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Activity labels go into huodong_label_linear only when a countdown is shown and the
        // label list is not null.
        if (model.isShowTimeCountDown() && model.getTagLabels() != null) {
            LinearLayout labelLinear = view.findViewById(R.id.huodong_label_linear);
            List<String> tagLabels = model.getTagLabels();
            addTagTextViewWithTagLabelsAndParentView(tagLabels, labelLinear, true);
        }
        // 新人周末价显示区别
        if (model.isNewWeek()) {
            textBottomPrice.setVisibility(View.GONE);
        }
        // With vipType 0 the top price shows the plain activity price and the bottom "活动价" line is
        // hidden. Any other vipType shows the activity vip price on top.
        if (model.getVipType() == 0) {
            textBottomPrice.setVisibility(View.GONE);
            textTopPrice.setText("¥" + model.getActivityPrice());
        } else {
            textTopPrice.setText("¥" + model.getActivityVipPrice());
        }

        TextView textActivityTopHint = mViewActivityPrice.findViewById(R.id.text_activity_top_hint);
        String topFormat = model.getTopFormat();
        String topDate = model.getTopDate();
        String topHintString = model.getTopHint();
        // The top hint is passed through TimeUtils only when both a date and a format are present;
        // otherwise the raw hint is shown.
        if (!TextUtils.isEmpty(topDate) && !TextUtils.isEmpty(topFormat)) {
            topHintString = TimeUtils.getLocalTime(topHintString, topFormat);
        }
        textActivityTopHint.setText(topHintString);
        String bottomHintString = model.getBottomHint();
        // The bottom hint is added only when there is no countdown. Its last three characters go
        // on their own line; for example, a 10-character hint becomes the first 7 characters, a
        // newline, then the last 3. The hint must be at least three characters long, or substring
        // throws.
        if (!TextUtils.isEmpty(bottomHintString) && !model.isShowTimeCountDown()) {
            StringBuilder builder = new StringBuilder();
            builder.append(textActivityTopHint.getText()).append("\n");
            String bottomDate = model.getBottomDate();
            String bottomFormat = model.getBottomFormat();
            if (!TextUtils.isEmpty(bottomDate) && !TextUtils.isEmpty(bottomFormat)) {
                bottomHintString = TimeUtils.getLocalTime(bottomHintString, bottomFormat);
            }
            builder.append(bottomHintString.substring(0, bottomHintString.length() - 3)).append("\n");
            builder.append(bottomHintString.substring(bottomHintString.length() - 3));
            textActivityTopHint.setText(builder.toString());
        }
        textActivityTopHint.setTextColor(resources.getColor(color070506));
        imageWenhao.setImageResource(wenhaoRes);
        setWhiteWenHaoShow(imageWenhao, model);
    }

    /**
     * Returns if no activity block was inflated. One rounded drawable in the accent color is
     * shared by the four digit boxes, so changing it would change all four.
     */
    private void handleCountTime(AppGoodsFinalModel model, int color) {
        if (mViewActivityPrice == null) {
            return;
        }
        int color1 = resources.getColor(color);
        GradientDrawable gradientDrawable = ShapeUtil.getGradientDrawable(color1, 2);
        TextView textDay = mViewActivityPrice.findViewById(R.id.text_day);
        TextView textHour = mViewActivityPrice.findViewById(R.id.text_hour);
        TextView textMinute = mViewActivityPrice.findViewById(R.id.text_minute);
        TextView textSecond = mViewActivityPrice.findViewById(R.id.text_second);
        textDay.setBackground(gradientDrawable);
        textHour.setBackground(gradientDrawable);
        textMinute.setBackground(gradientDrawable);
        textSecond.setBackground(gradientDrawable);
        TextView textDayHint = mViewActivityPrice.findViewById(R.id.text_day_hint);
        textDayHint.setTextColor(color1);
        TextView textComma1 = mViewActivityPrice.findViewById(R.id.text_comma1);
        textComma1.setTextColor(color1);
        TextView textComma2 = mViewActivityPrice.findViewById(R.id.text_comma2);
        textComma2.setTextColor(color1);
        // getCountDown is in seconds, e.g. 3600 becomes 3,600,000 ms; the timer ticks once per
        // second and redraws days, hours, minutes and seconds. The activity cancels it when it is
        // destroyed.
        Long time = model.getCountDown() * 1000L;
        // onFinish is empty, so the digits stay at the last tick when time runs out. A model
        // countdown of 0 gives a zero-length timer.
        activityCountDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                CommonUtils.getDatePoor(millisUntilFinished, textDay, textHour, textMinute, textSecond);
            }

            @Override
            public void onFinish() {
            }
        }.start();
        // Registers the timer with the activity, which handles cancelling it.
        mActivity.trackCountDownTimer(activityCountDownTimer);
    }

    // 白色的活动问号展示(Vip)
    private void setWhiteWenHaoShow(ImageView imageWenhao, AppGoodsFinalModel data) {
        // Only vipType 2 shows the question-mark icon. Tapping it opens vipUrl in the web view
        // screen, and an empty url does nothing except the tracking call.
        if (data.getVipType()  == 2) {
            imageWenhao.setVisibility(View.VISIBLE);
            imageWenhao.setOnClickListener(v -> {
                String vipUrl = data.getVipUrl();
                if (TextUtils.isEmpty(vipUrl)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                CommonWebViewActivity.launchActivity(mActivity, vipUrl);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            imageWenhao.setVisibility(View.GONE);
        }
    }

    /**
     * 设置升级信息数据
     * @param model
     * @param view
     */
    private void setLayoutShengjiInfoData(AppGoodsFinalModel model, View view) {
        // Shows the upgrade row with the vip upgrade title when it is not empty; otherwise the row
        // is hidden.
        RelativeLayout layoutShengjiInfo = view.findViewById(R.id.layout_shengji_info);
        TextView textShengjiInfo = view.findViewById(R.id.text_shengji_info);
        String vipUpgradeTitle = model.getVipUpgradeTitle();
        if (!TextUtils.isEmpty(vipUpgradeTitle)) {
            textShengjiInfo.setText(vipUpgradeTitle);
            layoutShengjiInfo.setVisibility(View.VISIBLE);
        } else {
            layoutShengjiInfo.setVisibility(View.GONE);
        }
    }

    private List<AppGoodsPhoto> getBannerImgs(AppGoodsFinalModel mGoodsDetailModel) {
        // Returns the model's photo list as is, and it may contain video entries.
        return mGoodsDetailModel.getGoodsPhotoList();
    }

    /**
     * Keeps only the non-video photos in order; for example, [video, img1, img2] gives [img1,
     * img2]. The photo list must not be null.
     */
    private ArrayList<String> getLookBigBannerImagesWithAppGoodsPhoto(AppGoodsFinalModel data) {
        List<AppGoodsPhoto> imagesFromGoodsDetai = getBannerImgs(data);
        ArrayList<String> arrayList = new ArrayList<>();
        for (AppGoodsPhoto args : imagesFromGoodsDetai) {
            if (!args.isVideo()) {
                arrayList.add(args.getImg());
            }
        }
        return arrayList;
    }

    /**
     * 设置视频播放器
     *
     * @param videoPlayer
     */
    public void setVideoPlayer(MineStandardGSYVideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    /**
     * Both fields point at the latest build's banner and its container. A build whose banner is
     * missing leaves mBanner unchanged.
     */
    private Banner mBanner = null;
    private ViewGroup mBannerParent = null;
    public Banner getBanner(){
        return mBanner;
    }
    public ViewGroup getBannerParent() { return mBannerParent; }

    /**
     * 处理商品图片轮播
     *
     * @param data
     * @param banner
     */
    private void setBannerData(AppGoodsFinalModel data, Banner banner) {
        // Makes the banner square at the screen width; for example, a 1080-pixel-wide screen gives
        // a 1080-pixel-tall banner. The cast requires FrameLayout layout params. Auto-loop is off,
        // so pages change only by swiping.
        if (banner == null) {
            return;
        }
        mBanner = banner;
        // 商品轮播图片
        List<AppGoodsPhoto> appGoodsPhotoList = getBannerImgs(data);
        int screenWidth = ScreenUtils.getScreenWidth(mActivity);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) banner.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth);
        }
        layoutParams.height = screenWidth;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        banner.setLayoutParams(layoutParams);
        banner.setIndicator(new NumIndicator(mActivity));
        banner.setIndicatorGravity(2);
        //填充新数据
        banner.setAdapter(new VideoBannerAdapter(appGoodsPhotoList, banner));
        banner.isAutoLoop(false);
        //添加图片点击事件
        banner.setOnBannerListener((object, position) -> {
            VideoBannerFullScreenUtils.addBannerView(mActivity, banner, videoPlayer);
        });
        banner.start();
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position indexes the same list given to the adapter. On a video page the
                // player resumes unless isClickStartIcon reports true, and then nothing is done.
                // On an image page the player pauses.
                if (appGoodsPhotoList.get(position).isVideo()) {
                    if (videoPlayer != null) {
                        if (videoPlayer.isClickStartIcon()) {
                            return;
                        }
                        videoPlayer.onVideoResume();
                    }
                } else {
                    if (videoPlayer != null) {
                        videoPlayer.onVideoPause();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void requesetBottomCouponDialog(AppGoodsFinalModel model, View view) {
        // Tapping the coupon row requests the coupon lists. The result arrives in
        // getCouponDetailItemSuccess, which calls showBottomDialogCoupon.
        view.findViewById(R.id.layout_coupon_detail_child).setOnClickListener(v -> {
            presenter.getCouponListByGoodsId(model.getGoodsId());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    Dialog bottomDialogCoupon = null;

    /**
     * 显示底部优惠券弹窗
     */
    private void showBottomDialogCoupon(List<CouponCenterModel> canReceiveList, List<CouponCenterModel> alredayReceiveList) {
        // The dialog is created once and reused, but its content is inflated again on every call.
        // After a claim, the re-fetched lists replace the content of the dialog that is already
        // open, and show is skipped.
        if (bottomDialogCoupon == null) {
            bottomDialogCoupon = new Dialog(mActivity, R.style.BottomDialog_aolekang);
        }
        View contentView = inflater.inflate(R.layout.dialog_coupon_item, null);
        ((ImageView) contentView.findViewById(R.id.image_close_dialog)).setOnClickListener(v -> {
            if (bottomDialogCoupon.isShowing()) {
                bottomDialogCoupon.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        RecyclerView canGetRecyclerView = contentView.findViewById(R.id.recycler_can_get);
        canGetRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The claimable list gets the presenter so its rows can claim coupons. A header label is
        // added only when that list has items.
        DialogCouponListAdapter couponCenterListAdapter = new DialogCouponListAdapter(canReceiveList, presenter);
        canGetRecyclerView.setAdapter(couponCenterListAdapter);

        if (canReceiveList != null && canReceiveList.size() > 0) {
            TextView textView = new TextView(mActivity);
            textView.setText("可领取优惠券");
            textView.setTextSize(13);
            textView.setTextColor(resources.getColor(R.color.colorff999));
            couponCenterListAdapter.addHeaderView(textView);
            couponCenterListAdapter.notifyDataSetChanged();
        }

        if (alredayReceiveList != null && alredayReceiveList.size() > 0) {
            View canGetView = LayoutInflater.from(mActivity).inflate(R.layout.bottom_dialog_coupon_item, null);
            RecyclerView canUsedRecyclerView = canGetView.findViewById(R.id.recycler_can_used);
            canUsedRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            // Claimed coupons use a second adapter in "notShowLingqu" mode with no presenter,
            // shown as the footer of the claimable list.
            DialogCouponListAdapter dialogCouponListAdapter = new DialogCouponListAdapter(alredayReceiveList);
            dialogCouponListAdapter.setmType("notShowLingqu");
            canUsedRecyclerView.setAdapter(dialogCouponListAdapter);
            couponCenterListAdapter.addFooterView(canGetView);
        }

        bottomDialogCoupon.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = resources.getDisplayMetrics().widthPixels;
        // The combined count decides the height. With 5 or more, for example 3 claimable and 2
        // claimed, the sheet is capped at 60% of screen height (1440 of 2400 pixels). Fewer
        // coupons keep the inflated height.
        int size = 0;
        size += alredayReceiveList == null ? 0 : alredayReceiveList.size();
        size += canReceiveList == null ? 0 : canReceiveList.size();
        if (size >= 5) {
            layoutParams.height = (int) (resources.getDisplayMetrics().heightPixels * 0.6);
        }
        contentView.setLayoutParams(layoutParams);
        Window window = bottomDialogCoupon.getWindow();
        window.setGravity(Gravity.BOTTOM);//dialog显示在底部
        bottomDialogCoupon.setCanceledOnTouchOutside(true);     //设置点击dialog外关闭dialog
        bottomDialogCoupon.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);    //出入和进出的动画效果
        if (bottomDialogCoupon.isShowing() == false) {
            bottomDialogCoupon.show();
            WindowManager.LayoutParams unLogiLayoutParama = bottomDialogCoupon.getWindow().getAttributes();
            unLogiLayoutParama.width = ScreenUtils.getScreenWidth(mActivity);
            bottomDialogCoupon.getWindow().setAttributes(unLogiLayoutParama);
        }
    }

    /**
     * 积分处理
     * @param data
     * @param view
     */
    private void handlePoint(AppGoodsFinalModel data, View view) {
        // Hides the whole points block when both values are null or 0. Otherwise each row shows
        // only when its value is non-zero; for example, group points 0 and points 20 show just the
        // points row with "20" and its message.
        View layoutJifen = view.findViewById(R.id.layout_jifen);
        TextView textPointDes = view.findViewById(R.id.text_point_des);
        TextView textGroudPointDes = view.findViewById(R.id.text_group_point_des);
        TextView textGroupPointValue = view.findViewById(R.id.text_group_point);
        TextView textZhuyeValue = view.findViewById(R.id.text_zhuye_value);
        Integer groupPoint = data.getGroupPoint();
        Integer point = data.getPoint();
        if ((groupPoint == null || groupPoint == 0) && (point == null || point == 0)) {
            layoutJifen.setVisibility(View.GONE);
            return;
        }
        layoutJifen.setVisibility(View.VISIBLE);
        if (groupPoint == null || groupPoint == 0) {
            textGroudPointDes.setVisibility(View.GONE);
            textGroupPointValue.setVisibility(View.GONE);
        } else {
            textGroupPointValue.setVisibility(View.VISIBLE);
            textGroudPointDes.setVisibility(View.VISIBLE);
            textGroupPointValue.setText(groupPoint+"");
        }
        if (point == null || point == 0) {
            textZhuyeValue.setVisibility(View.GONE);
            textPointDes.setVisibility(View.GONE);
        } else {
            textZhuyeValue.setVisibility(View.VISIBLE);
            textZhuyeValue.setText(point+"");
            textPointDes.setVisibility(View.VISIBLE);
            textPointDes.setText(data.getPointMessage());
        }
    }

    /**
     * The overall divider is hidden only when the points, group and coupon rows are all gone and
     * the promotion section is missing or hidden. A visible promotion section alone keeps it
     * shown.
     */
    private void handleCouponAndGroupUi(AppGoodsFinalModel data, View view) {
        View layoutJifen = view.findViewById(R.id.layout_jifen);
        View layoutGroup = view.findViewById(R.id.layout_group);
        View layoutCouponDetailChild = view.findViewById(R.id.layout_coupon_detail_child);
        View viewCouponLineTotal = view.findViewById(R.id.view_coupon_line_total);
        boolean flag = layoutJifen.getVisibility() == View.GONE &&
                layoutGroup.getVisibility() == View.GONE &&
                layoutCouponDetailChild.getVisibility() == View.GONE;
        boolean showGoodsRecommendTime = flag && (promotionLayout == null || promotionLayout.getVisibility() == View.GONE);
        viewCouponLineTotal.setVisibility(showGoodsRecommendTime ? View.GONE : View.VISIBLE);
    }

    /**
     * No coupons hides the coupon row and view_jifen. No points hides the points block and
     * view_coupon_line. With both present, all three are shown. For example, points with no
     * coupons leaves the points block as handlePoint set it and hides the coupon row.
     */
    private void handlePointAndCoupon(AppGoodsFinalModel data, View view) {
        View layoutJifen = view.findViewById(R.id.layout_jifen);
        View layoutCouponDetailChild = view.findViewById(R.id.layout_coupon_detail_child);
        View viewJIfen = view.findViewById(R.id.view_jifen);
        View viewCouponLine = view.findViewById(R.id.view_coupon_line);
        Integer groupPoint = data.getGroupPoint();
        List<CouponCenterModel> ticketList = data.getTicketList();
        Integer point = data.getPoint();
        boolean noPoint = (groupPoint == null || groupPoint == 0) && (point == null || point == 0);
        boolean noCoupon = ticketList == null || ticketList.size() == 0;

        if (noCoupon) {
            layoutCouponDetailChild.setVisibility(View.GONE);
            viewJIfen.setVisibility(View.GONE);
        }

        if (noPoint) {
            layoutJifen.setVisibility(View.GONE);
            viewCouponLine.setVisibility(View.GONE);
        }

        if (!noPoint && !noCoupon) {
            layoutCouponDetailChild.setVisibility(View.VISIBLE);
            layoutJifen.setVisibility(View.VISIBLE);
            viewJIfen.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 优惠券  仅展示前三个
     * @param data
     * @param view
     */
    private void handleCouponDetailData(AppGoodsFinalModel data, View view) {
        // Shows up to three coupon names. A list of four or more takes the default branch and
        // shows the first three.
        View layoutCouponDetailChild = view.findViewById(R.id.layout_coupon_detail_child);
        List<CouponCenterModel> ticketList = data.getTicketList();
        if (ticketList == null || ticketList.size() <= 0) {
            layoutCouponDetailChild.setVisibility(View.GONE);
            return;
        }
        layoutCouponDetailChild.setVisibility(View.VISIBLE);
        TextView textCoupon1 = view.findViewById(R.id.text_coupon_name1);
        TextView textCoupon2 = view.findViewById(R.id.text_coupon_name2);
        TextView textCoupon3 = view.findViewById(R.id.text_coupon_name3);
        switch (ticketList.size()) {
            case 1:
                textCoupon1.setVisibility(View.VISIBLE);
                textCoupon1.setText(ticketList.get(0).getName());
                textCoupon2.setVisibility(View.GONE);
                textCoupon3.setVisibility(View.GONE);
                break;
            case 2:
                textCoupon1.setVisibility(View.VISIBLE);
                textCoupon1.setText(ticketList.get(0).getName());
                textCoupon2.setVisibility(View.VISIBLE);
                textCoupon2.setText(ticketList.get(1).getName());
                textCoupon3.setVisibility(View.GONE);
                break;
            case 3:
            default:
                textCoupon1.setVisibility(View.VISIBLE);
                textCoupon1.setText(ticketList.get(0).getName());
                textCoupon2.setVisibility(View.VISIBLE);
                textCoupon2.setText(ticketList.get(1).getName());
                textCoupon3.setVisibility(View.VISIBLE);
                textCoupon3.setText(ticketList.get(2).getName());
                break;
        }
    }

    /**
     * 是否包邮
     * @param data
     * @param view
     */
    private void setBaoyouContent(AppGoodsFinalModel data, View view) {
        RelativeLayout layoutBaoyou = view.findViewById(R.id.layout_baoyou);
        // Shows the free-shipping row only when the flag equals 1.
        layoutBaoyou.setVisibility(data.getIsIncludeFreight() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * 地址处理
     * @param data
     * @param view
     */
    private void setAddressContent(AppGoodsFinalModel data, View view) {
        // With an empty repo choice the repo name is hidden. Otherwise tapping it opens the repo
        // dialog with the current ids and model; its final callback returns null and does nothing.
        TextView textRepoName = view.findViewById(R.id.text_repo_name);
        String repoChoose = data.getRepoChoose();
        if (TextUtils.isEmpty(repoChoose)) {
            textRepoName.setVisibility(View.GONE);
        } else {
            textRepoName.setText(repoChoose);
            textRepoName.setVisibility(View.VISIBLE);
            textRepoName.setOnClickListener(v -> {
                new RepoDialogUtil(v, mActivity, 0, data.getGoodsId(),
                        data.getProductId(),data.getActivityId(),
                        data.getGoodsType(), 0, mGoodsDetailModel, isFresh, 0, 0, (goodsId, orginGoodsId, productId, promotionId, repoValueId) -> null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        TextView textAddress = view.findViewById(R.id.text_address);
        String addressStr = data.getAddressStr();
        // With no saved address, tapping opens the country picker. With an address, it opens the
        // address list for a result, with source "goodsDetail" and request code 28. The address is
        // captured at build time.
        textAddress.setOnClickListener(v -> {
            if (TextUtils.isEmpty(addressStr)) {
                ChoiceAddressCountryActivity.launchActivity(mActivity);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            } else {
                MyAddressActivity.launchActivityForResult(mActivity,"goodsDetail",data.getProductId(),28);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        textAddress.setText("发货至   "+(TextUtils.isEmpty(addressStr) ? "请选择默认收货地址" : addressStr));
        handleGoodsRepoStatus(data, view);
    }

    /**
     * 商品库存状态展示
     * @param data
     * @param view
     */
    private void handleGoodsRepoStatus(AppGoodsFinalModel data, View view) {
        // Hides the stock status when it is empty; otherwise renders it as HTML.
        String goodsRepoStatus = data.getGoodsRepoStatus();
        TextView textGoodsRepoStatus = view.findViewById(R.id.goods_repo_status);
        if (TextUtils.isEmpty(goodsRepoStatus)) {
            textGoodsRepoStatus.setVisibility(View.GONE);
            return;
        }
        textGoodsRepoStatus.setVisibility(View.VISIBLE);
        textGoodsRepoStatus.setText(Html.fromHtml(goodsRepoStatus));
    }

    /**
     * 注意事项展示，点击弹窗显示全文
     * @param data
     * @param view
     */
    private void checkShowTipsFragment(AppGoodsFinalModel data, View view) {
        // The preview drops line breaks so it reads as one line; for example, "a\nb" becomes "ab".
        // The full text with its breaks is passed to the dialog when the row is tapped.
        ViewGroup layoutTips = view.findViewById(R.id.layout_tips);
        String notification = data.getNotification();
        if (TextUtils.isEmpty(notification)) {
            layoutTips.setVisibility(View.GONE);
            return;
        }
        TextView textTipsContent = view.findViewById(R.id.text_tips_content);
        layoutTips.setVisibility(View.VISIBLE);
        String content = notification;
        if (content.contains("\n")) {
            content = content.replace("\n", "");
        }
        textTipsContent.setText(content);
        layoutTips.setOnClickListener(v -> {
            tipsBottomDialog(notification);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Builds a new dialog on each call. The keep button and the close icon share one listener that
     * dismisses it.
     */
    private void tipsBottomDialog(String content) {
        View view1 = LayoutInflater.from(mActivity).inflate(R.layout.dialog_bottom_tips, null);
        Dialog dialog = new BottomDialogBuilder(mActivity, view1).create();
        View.OnClickListener listener = v -> {
            if (dialog == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return ;
            }
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        view1.findViewById(R.id.text_keep).setOnClickListener(listener);
        view1.findViewById(R.id.image_close_dialog).setOnClickListener(listener);
        TextView textTipsContent = view1.findViewById(R.id.text_tips_content);
        textTipsContent.setText(content);
        dialog.show();
    }

    /**
     * 选择的购买属性
     * @param data
     * @param view
     */
    private void setSelectedData(AppGoodsFinalModel data, View view) {
        // An empty selection hides the row but leaves view_line as it was. The click listener is
        // still attached.
        RelativeLayout layoutSelectAttribute = view.findViewById(R.id.layout_select_attribute);
        View viewLine = view.findViewById(R.id.view_line);
        TextView textChoiced = view.findViewById(R.id.text_choiced);
        String selectStr = data.getSelectStr();
        if (!TextUtils.isEmpty(selectStr)) {
            viewLine.setVisibility(View.VISIBLE);
            layoutSelectAttribute.setVisibility(View.VISIBLE);
            textChoiced.setText(selectStr);
        } else {
            layoutSelectAttribute.setVisibility(View.GONE);
        }

        // Only acts on GoodsDetailNewsActivity. It sets click type 0 and passes that value back,
        // together with the page's repo values, to the page presenter's attribute update.
        layoutSelectAttribute.setOnClickListener(v -> {
            if (mActivity instanceof GoodsDetailNewsActivity) {
                GoodsDetailNewsActivity activity = (GoodsDetailNewsActivity) mActivity;
                activity.setClickTypeInt(0);
                activity.presenter.updateAttrGoods(activity.getClickTypeInt(), data.getGoodsId(), data.getProductId(),
                        data.getActivityId(),goodsType, null, ((GoodsDetailNewsActivity) mActivity).getRepoFirst(),
                        ((GoodsDetailNewsActivity) mActivity).getRepoValueId(), activity.isFresh());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 平台活动处理
     * @param model
     */
    private void handlePlatformActivity(AppGoodsFinalModel model, View view) {
        // With no platform activities, the coupon line and any section from an earlier build are
        // hidden. Otherwise the platform stub is inflated and filled.
        View viewCouponLine = view.findViewById(R.id.view_coupon_line);
        List<PlatformModel> platformList = model.getPlatformList();
        int platformListSize = 0;
        if (platformList != null) {
            platformListSize = platformList.size();
        }
        if (platformListSize == 0) {
            viewCouponLine.setVisibility(View.GONE);
            if (platformLayout != null) {
                platformLayout.setVisibility(View.GONE);
            }
            return;
        }

        refreshPlatformLayout(model, view);
    }

    /**
     * Reuses the promotion section layout, retitled for platform activities, with 15/10/15/0 dp
     * padding and its color line shown. Tapping any row opens the sheet with the whole platform
     * list, not just that row.
     */
    private void refreshPlatformLayout(AppGoodsFinalModel model, View view) {
        ViewStub viewStubPlatform = view.findViewById(R.id.stub_platform);
        platformLayout = (ViewGroup) viewStubPlatform.inflate();
        List<PlatformModel> platformList = model.getPlatformList();
        View viewCouponLine = view.findViewById(R.id.view_coupon_line);
        platformLayout.setVisibility(View.VISIBLE);
        viewCouponLine.setVisibility(View.VISIBLE);
        platformLayout.setPadding(DpUtils.dp2px(15), DpUtils.dp2px(10), DpUtils.dp2px(15), DpUtils.dp2px(0));
        platformLayout.findViewById(R.id.line_color).setVisibility(View.VISIBLE);
        ((TextView) platformLayout.findViewById(R.id.text_promotion))
                .setText(mActivity.getString(R.string.platform_activity));
        RecyclerView recyclerView = platformLayout.findViewById(R.id.recycler_promotion);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        if (recyclerView.getItemDecorationCount() == 0) {
            //添加分割线
            HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(mActivity)
                    .sizeResId(R.dimen.space_10).color(0).build();
            recyclerView.addItemDecoration(itemDecoration);
        }
        GoodsPlatformAdapter adapter = new GoodsPlatformAdapter(platformList);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            showBottomDialogPlatform(platformList);
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * 显示底部平台活动弹窗
     */
    private void showBottomDialogPlatform(List<PlatformModel> data) {
        // Reuses the promotion sheet layout with platform titles and a fixed 200 dp height. Each
        // call adds its own 13 dp spacing to a new recycler. Tapping a row closes the sheet and
        // opens the coupon goods search for that platform entry.
        View view1 = LayoutInflater.from(mActivity).inflate(R.layout.goods_promotion_dialog, null);
        ((TextView) view1.findViewById(R.id.title)).setText(R.string.platform_activity);
        ((TextView) view1.findViewById(R.id.title_spec)).setText(R.string.platform_activity_available);
        Dialog dialog = new BottomDialogBuilder(mActivity, view1).setHeight(DpUtils.dp2px(200)).create();

        view1.findViewById(R.id.image_close_dialog).setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        RecyclerView recyclerView = view1.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        GoodPlatformDialogAdapter goodsPromotionAdapter = new GoodPlatformDialogAdapter(data);
        recyclerView.setAdapter(goodsPromotionAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, DpUtils.dp2px(13));
            }
        });
        goodsPromotionAdapter.setOnItemClickListener((adapter, view, position) -> {
            dialog.dismiss();
            SearchCouponGoodsActivity.launchActivity(mActivity, data.get(position));
        });
        dialog.show();
    }

    /**
     * Hides the brand row for an empty list. Tapping a brand requests the brand list for this
     * product and that brand id, which returns through getGoodsBrandListSuccess. Null items are
     * ignored.
     */
    private void setBrandNamesList(AppGoodsFinalModel data, View view) {
        RecyclerView recyclerBrand = view.findViewById(R.id.recycler_brand);
        List<GoodsDetailBrandItemModel> brandList = data.getBrandList();
        if (Lists.isEmpty(brandList)) {
            recyclerBrand.setVisibility(View.GONE);
            return;
        }
        recyclerBrand.setVisibility(View.VISIBLE);
        GoodsBrandItemAdapter goodsBrandItemAdapter = new GoodsBrandItemAdapter(brandList);
        goodsBrandItemAdapter.setOnItemClickListener((adapter, view1, position) -> {
            GoodsDetailBrandItemModel model = brandList.get(position);
            if (model == null) return;
            getGoodsBrandList(data, model.getId());
        });
        recyclerBrand.setAdapter(goodsBrandItemAdapter);
    }

    /**
     * 获取同品类品牌接口
     * @param data
     * @param id
     */
    private void getGoodsBrandList(AppGoodsFinalModel data, Integer id) {
        presenter.getGoodsBrandNameList(data.getProductId(), id);
    }

    /**
     * 普通区域的展示及隐藏
     * @param data
     * @param view
     */
    private void setLayoutCommonIsShow(AppGoodsFinalModel data, View view) {
        // && binds tighter than ||, so the common area hides for goods that are not normal and not
        // point-activity when either (not time, not group and activity type not 4) or the
        // countdown is above 0. For example, time goods with countdown 0 stay visible, while time
        // goods with countdown 120 are hidden.
        if (!data.isNormalGoods()
                && (!data.isActivityTimeGoods() && !data.isActivityGroupGoods() && data.getActivityType() != 4
                    || data.getCountDown() > 0)
                && !data.isActivityPointGoods()) {
            setLayoutCommonViewGONE(view);
            return;
        }
        setLayoutCommonViewVISIBLE(view);
    }

    /**
     * The lookup is null-checked, and visibility is changed only when it differs.
     */
    private void setLayoutCommonViewGONE(View view) {
        View layoutCommon = view.findViewById(R.id.layout_common);
        if (layoutCommon != null && layoutCommon.getVisibility() != View.GONE) {
            layoutCommon.setVisibility(View.GONE);
        }
    }

    private void setLayoutCommonViewVISIBLE(View view) {
        View layoutCommon = view.findViewById(R.id.layout_common);
        if (layoutCommon != null && layoutCommon.getVisibility() != View.VISIBLE) {
            layoutCommon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 商品基本信息：标题、卖点、售价、税费
     * @param data
     * @param view
     */
    private void setGoodsBasicInfo(AppGoodsFinalModel data, View view) {
        // Tapping the title copies the text currently shown and confirms with a toast.
        TextView textGoodsName = view.findViewById(R.id.text_name);
        textGoodsName.setText(data.getName());
        // 点击复制标题
        textGoodsName.setOnClickListener(v -> {
            ClipboardManagerUtil.copyContent2Clip(mActivity, ((TextView) v).getText().toString());
            ToastUtils.showMsg("标题已复制");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        TextView textSellPoint = view.findViewById(R.id.text_sell_point);
        String sellPoint = "";
        if (!TextUtils.isEmpty(data.getSellPoint())) {
            sellPoint = "" + data.getSellPoint();
        }
        if (TextUtils.isEmpty(sellPoint)) {
            textSellPoint.setVisibility(View.GONE);
        } else {
            textSellPoint.setVisibility(View.VISIBLE);
            textSellPoint.setText(sellPoint);
        }
        TextView textSellPrice = view.findViewById(R.id.text_sell_price);
        textSellPrice.setText("售价：¥" + data.getSellPrice());
        CommonUtils.setTextFonts(textSellPrice, mActivity);
        TextView textTaxDesc = view.findViewById(R.id.text_tax_desc);
        // The tax description is shown as given, or hidden when empty.
        String appCost = data.getAppCost();
        if (TextUtils.isEmpty(appCost)) {
            textTaxDesc.setVisibility(View.GONE);
        } else {
            textTaxDesc.setVisibility(View.VISIBLE);
            textTaxDesc.setText(appCost);
        }
        setMarketPrice(data, view);
    }

    /**
     * 市场价（划线价）展示
     * @param data
     * @param view
     */
    private void setMarketPrice(AppGoodsFinalModel data, View view) {
        // Point-activity goods and a null market price hide the struck price. setFlags replaces
        // the paint flags, leaving only strike-through and anti-aliasing.
        TextView textMarketPrice = view.findViewById(R.id.text_market_price);
        if (data.isActivityPointGoods()) {
            textMarketPrice.setVisibility(View.GONE);
            return;
        }
        BigDecimal marketPrice = data.getMarketPrice();
        if (marketPrice == null) {
            textMarketPrice.setVisibility(View.GONE);
            return;
        }
        textMarketPrice.setVisibility(View.VISIBLE);
        textMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        textMarketPrice.setText("¥" + marketPrice);
        CommonUtils.setTextFonts(textMarketPrice, mActivity);
    }

    /**
     * 处理支持服务标签
     * @param data
     */
    private void handleTagLabelShow(AppGoodsFinalModel data, View view) {
        // A null or empty list returns without touching label_linear.
        List<String> tagLabels = data.getTagLabels();
        if (tagLabels == null || tagLabels.isEmpty()) {
            return;
        }
        LinearLayout linearLayoutLabel = view.findViewById(R.id.label_linear);
        addTagTextViewWithTagLabelsAndParentView(tagLabels, linearLayoutLabel, false);
    }

    /**
     * Labels that ImageLoader treats as http addresses become 16 dp square images filled when
     * their drawable loads. All others become text views, using the activity tag layout when
     * isGoodsActivityTag is true. Views are only appended and never cleared.
     */
    private void addTagTextViewWithTagLabelsAndParentView(List<String> tagLabels, LinearLayout linearLayoutLabel, boolean isGoodsActivityTag) {
        List<String> imgStrings = new ArrayList<>();
        for (String s :tagLabels) {
            // 以http开头的标签按图片展示
            if (ImageLoader.isStartHttp(s)) {
                ImageView imageView = (ImageView) inflater.inflate(R.layout.item_tag_goods_detial_image, null, false);
                ImageLoader.displayImageHaveCallback(mActivity, s, new DrawableRequestListener() {
                    @Override
                    public void onLoadDrawableSuccess(Drawable drawable) {
                        imageView.setImageDrawable(drawable);
                    }
                });
                imgStrings.add(s);
                imageView.setTag(s);
                int tagImageSize = DpUtils.dp2px(16);
                linearLayoutLabel.addView(imageView, new LinearLayout.LayoutParams(tagImageSize, tagImageSize));
                continue;
            }
            TextView tv = (TextView) inflater.inflate(isGoodsActivityTag ? R.layout.item_tag_goods_detial_text : R.layout.item_goods_text_yellow, null, false);
            tv.setText(s);
            linearLayoutLabel.addView(tv);
        }
    }

    /**
     * vip等级处理
     * @param data
     * @param view
     */
    private void handleVipPriceShow(AppGoodsFinalModel data, View view) {
        // vipType must not be null. Types 0 and 2, or an activity point that CommonUtils.isPoint
        // accepts, show the vip block. Type 1 shows the vip price, but a null vip price returns
        // before the upgrade stub is inflated.
        LinearLayout layoutVip = view.findViewById(R.id.layout_vip);
        ViewStub stub = view.findViewById(R.id.view_goods_vip_upgrade);
        TextView textVipPrice = view.findViewById(R.id.text_vip_price);
        Integer vipType = data.getVipType();
        if (vipType == 0 || vipType == 2 || CommonUtils.isPoint(data.getActivityPoint())) {
            layoutVip.setVisibility(View.VISIBLE);
        } else if (vipType == 1) {
            // 显示会员价, 没有会员价则不再处理
            BigDecimal vipPrice = data.getVipPrice();
            if (vipPrice == null) {
                return;
            }
            layoutVip.setVisibility(View.VISIBLE);
            textVipPrice.setText("¥" + vipPrice);
            CommonUtils.setTextFonts(textVipPrice, mActivity);
        }

        // The upgrade text is rendered as HTML. A btnType of 0 hides the upgrade button, and an
        // empty vip url makes its tap do nothing except the tracking call.
        mViewGoodsVipUpgrade = stub.inflate();
        String vipTypeString = data.getVipTypeString();
        if (!TextUtils.isEmpty(vipTypeString)) {
            mViewGoodsVipUpgrade.setVisibility(View.VISIBLE);
            TextView textVipContent = mViewGoodsVipUpgrade.findViewById(R.id.text_vip_content);
            CommonUtils.setTextFonts(textVipContent, mActivity);
            textVipContent.setText(Html.fromHtml(vipTypeString));
            TextView textVipUpgrade = mViewGoodsVipUpgrade.findViewById(R.id.text_vip_upgrade);
            Integer btnType = data.getBtnType();
            if (btnType == 0) {
                textVipUpgrade.setVisibility(View.GONE);
            }
            textVipUpgrade.setOnClickListener(v -> {
                String vipUrl = data.getVipUrl();
                if (TextUtils.isEmpty(vipUrl)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                CommonWebViewActivity.launchActivity(mActivity, vipUrl);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            mViewGoodsVipUpgrade.setVisibility(View.GONE);
        }
    }

    /**
     * 积分商品价格展示
     * @param data
     */
    private void setPriceWithPointGoods(AppGoodsFinalModel data, View view) {
        // Returns for goods that are not point-activity. It builds HTML from a colored point count
        // with an icon and an optional cash part; for example, 500 points and 9.90 show as "500+ ¥
        // 9.90". With neither value the price text becomes empty. The padding of 10 is in pixels.
        boolean pointGoods = data.isActivityPointGoods();
        if (!pointGoods) {      //只处理积分商品
            return;
        }
        TextView textVipPrice = view.findViewById(R.id.text_vip_price);
        String pointPrice = "";
        Integer activityPoint = data.getActivityPoint();
        if (activityPoint != null && activityPoint > 0) {
            Drawable drawable = resources.getDrawable(R.mipmap.jf_icon);
            textVipPrice.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
            textVipPrice.setCompoundDrawablePadding(10);
            pointPrice = "<font color='#dbc291'>" + activityPoint + "</font>";
        }

        BigDecimal pointPriceBigDecimal = data.getPointPrice();
        if(pointPriceBigDecimal != null && pointPriceBigDecimal.compareTo(new BigDecimal("0")) > 0){
            pointPrice = pointPrice + "<font color='#e93246'>+ ¥ " + pointPriceBigDecimal + "</font>";
        }
        textVipPrice.setText(Html.fromHtml(pointPrice));
        CommonUtils.setTextFonts(textVipPrice, mActivity);
    }

    /**
     * Shows the all-points price only for point goods with a buy point that is not 0. buyPoint
     * must not be null.
     */
    private void setAllPoint(AppGoodsFinalModel data, View view) {
        boolean pointGoods = data.isActivityPointGoods();
        LinearLayout layoutAllPoint = view.findViewById(R.id.layout_all_point_buy);
        if (!pointGoods) {
            layoutAllPoint.setVisibility(View.GONE);
            return;
        }
        TextView textAllPoint = view.findViewById(R.id.text_all_point);
        Integer buyPoint = data.getBuyPoint();
        if (buyPoint == 0) {
            layoutAllPoint.setVisibility(View.GONE);
            return;
        }
        Drawable drawable = resources.getDrawable(R.mipmap.jf_icon);
        textAllPoint.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        textAllPoint.setCompoundDrawablePadding(10);
        textAllPoint.setText(buyPoint.toString());
        CommonUtils.setTextFonts(textAllPoint, mActivity);
    }

    /**
     * 拼团规则区域展示
     *
     * @param data
     */
    private void handleActivityGroupRule(AppGoodsFinalModel data, View view) {
        // The rule stub is inflated on every build. The rule view is then hidden when the group
        // rule list is empty.
        ViewStub viewStub = view.findViewById(R.id.view_stub_activity_group_rule);
        groupRuleView = viewStub.inflate();
        if (Lists.isEmpty(data.getGroupRule())) {
            if (groupRuleView != null) {
                groupRuleView.setVisibility(View.GONE);
            }
            return;
        }
        groupRuleView.setVisibility(View.VISIBLE);
    }

    /**
     * Reached only from the group-goods branch of the activity price handler. The adapter receives
     * the current time as its reference. "Look more" requests the full list, which opens through
     * getGoodsGroupDialogListDataSuccess.
     */
    private void handleActivity6List(AppGoodsFinalModel data, View view) {
        LinearLayout layoutGroup = view.findViewById(R.id.layout_group);
        RecyclerView recyclerGroup = view.findViewById(R.id.recycler_group);
        List<GroupGoodsDetailModel> groupUserInGoodsList = data.getGroupUserInGoodsList();
        if (groupUserInGoodsList == null || groupUserInGoodsList.size() <= 0) {
            layoutGroup.setVisibility(View.GONE);
            return ;
        }
        layoutGroup.setVisibility(View.VISIBLE);
        GroupGoodsDetailAdapter groupGoodsDetailAdapter = new GroupGoodsDetailAdapter(groupUserInGoodsList);
        recyclerGroup.setHasFixedSize(true);
        recyclerGroup.setNestedScrollingEnabled(false);//禁止滑动
        recyclerGroup.setFocusable(false);//不获取焦点
        recyclerGroup.setLayoutManager(new LinearLayoutManager(mActivity));//布局管理器。
        groupGoodsDetailAdapter.setTempTime(System.currentTimeMillis());
        recyclerGroup.setAdapter(groupGoodsDetailAdapter);
        TextView textView = view.findViewById(R.id.layout_look_more_group);
        textView.setOnClickListener(v -> {
            presenter.getGroupDialogListData(data.getGoodsId());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 显示更多组团拼单
     * @param dataList
     */
    private void showBottomDialogGroup(List<GroupGoodsDetailModel> dataList) {
        // A null or empty list shows nothing. A new dialog is built per call, capped at 60% of
        // screen height only for more than 5 entries: 6 entries are capped, 5 are not.
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        Dialog bottomDialog = new Dialog(mActivity, R.style.BottomDialog_aolekang);
        View contentView = inflater.inflate(R.layout.dialog_group_item, null);
        ((ImageView)contentView.findViewById(R.id.image_close_dialog)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog.isShowing()) {
                    bottomDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        RecyclerView groupRecyclerView = contentView.findViewById(R.id.recycler);
        groupRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        GroupDialogItemAdapter groupDialogItemAdapter = new GroupDialogItemAdapter(dataList);
        groupDialogItemAdapter.setTempTime(System.currentTimeMillis());
        groupRecyclerView.setAdapter(groupDialogItemAdapter);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = resources.getDisplayMetrics().widthPixels;
        if (dataList.size() > 5) {
            layoutParams.height = (int) (resources.getDisplayMetrics().heightPixels * 0.6);
        }
        contentView.setLayoutParams(layoutParams);
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//dialog显示在底部
        bottomDialog.setCanceledOnTouchOutside(true);     //设置点击dialog外关闭dialog
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);    //出入和进出的动画效果
        if (bottomDialog.isShowing() == false) {
            bottomDialog.show();
            WindowManager.LayoutParams unLogiLayoutParama = bottomDialog.getWindow().getAttributes();
            unLogiLayoutParama.width = ScreenUtils.getScreenWidth(mActivity);
            bottomDialog.getWindow().setAttributes(unLogiLayoutParama);
        }
        // 弹窗关闭时取消所有倒计时
        bottomDialog.setOnDismissListener(dialog -> {
            if (groupDialogItemAdapter != null) {
                groupDialogItemAdapter.cancelAllTimers();
            }
        });
    }
}
