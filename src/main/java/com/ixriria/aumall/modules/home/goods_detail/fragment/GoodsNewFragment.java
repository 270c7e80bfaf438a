/*
 * Shows one product's detail screen and keeps it in step with replies from GoodsFragmentPresenter.
 * Once onViewCreated has wired the scroll listener and the WebView settings, it asks the presenter
 * for the product whose id is stored in the arguments. The reply, getGoodsDetailDataSuccess, saves
 * the model, runs a chain of view handlers and sends a second request whose HTML reply fills the
 * WebView. Coupon and group rows send their own requests keyed by the saved model, and those
 * replies open bottom dialogs. Countdown timers started along the way share the timer field and
 * the timers list, and both destroy callbacks cancel every entry in that list.
 */
package com.ixriria.aumall.modules.home.goods_detail.fragment;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailActivity;
import com.ixriria.aumall.modules.home.goods_detail.adapter.DialogCouponListAdapter;
import com.ixriria.aumall.modules.home.goods_detail.adapter.GroupDialogItemAdapter;
import com.ixriria.aumall.modules.home.goods_detail.adapter.GroupGoodsDetailAdapter;
import com.ixriria.aumall.modules.home.goods_detail.adapter.WareHouseAdapter;
import com.ixriria.aumall.modules.home.goods_detail.model.BrandDetailModel;
import com.ixriria.aumall.modules.home.goods_detail.model.CouponDetailItemModel;
import com.ixriria.aumall.modules.home.goods_detail.model.GoodsDetailModel;
import com.ixriria.aumall.modules.home.goods_detail.model.GoodsSelectCommentsModel;
import com.ixriria.aumall.modules.home.goods_detail.model.GroupGoodsDetailModel;
import com.ixriria.aumall.modules.home.goods_detail.model.PromotionModel;
import com.ixriria.aumall.modules.home.goods_detail.model.WareHouseModel;
import com.ixriria.aumall.modules.home.goods_detail.p.GoodsFragmentPresenter;
import com.ixriria.aumall.modules.home.goods_detail.v.GoodsFragmentView;
import com.ixriria.aumall.modules.home.goods_detail.v.MyScrollView;
import com.ixriria.aumall.modules.home.goods_detail.v.NoScrollWebView;
import com.ixriria.aumall.modules.home.goods_detail.view.GoodsBasicInfoPresenter;
import com.ixriria.aumall.modules.home.newhome.adapter.BannerImageLoader;
import com.ixriria.aumall.modules.home_me.coupon.m.CouponCenterModel;
import com.ixriria.aumall.modules.home_me.coupon.m.CouponModel;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.ScreenUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Goods detail page. It loads one product by id and fills the banner, prices, activity headline,
 * coupons, points, group list and HTML description. The hosting activity must be
 * GoodsDetailActivity because several handlers cast to it.
 */
public class GoodsNewFragment extends BaseFragment<GoodsFragmentPresenter> implements GoodsFragmentView {
    /**
     * Shown by setActivityTypeViewXianshi for activity type 0, for a null type and for any type it
     * has no case for, such as 3 or 5.
     */
    @BindView(R.id.layout_common)
    LinearLayout layoutCommon;
    /**
     * Visible only when the model has at least one product attribute; tapping it calls
     * showAddShopCarDialog on the host activity with 3, the same call the warehouse row makes.
     */
    @BindView(R.id.layout_select_attribute)
    RelativeLayout layoutSelectAttribute;

    /**
     * Made square in setBannerData: its height is set to the screen width.
     */
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Gets its settings once in addFooterView, before any data arrives; its page comes from the
     * separate H5 request, not from the main detail reply.
     */
    @BindView(R.id.fullWebView)
    NoScrollWebView webView;
    @BindView(R.id.text_sell_price)
    TextView textSellPrice;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_sell_point)
    TextView textSellPoint;

    @BindView(R.id.text_vip_price)
    TextView textVipPrice;

    /**
     * Visible only when the model carries a warehouse; its values fill recyclerViewWareHouse in
     * setSelectedData.
     */
    @BindView(R.id.layout_warehouse)
    LinearLayout layoutWareHouse;
    @BindView(R.id.recycler_warehouse)
    RecyclerView recyclerViewWareHouse;

    /**
     * Filled by handleActivity6List, and only for activity type 6 with a non-empty group list.
     */
    @BindView(R.id.recycler_group)
    RecyclerView recyclerViewGroupList;
    /**
     * Divider that setSelectedData shows while the warehouse row, the attribute row or both are
     * visible.
     */
    @BindView(R.id.view_line)
    View viewLine;

    @BindView(R.id.text_period)
    TextView textPeriod; //质保期

    /**
     * Hidden whenever the expiry date is null or empty, so no empty warranty row is left on
     * screen.
     */
    @BindView(R.id.layout_period)
    LinearLayout layoutPeriod;

    /**
     * Copied from each detail reply; it stays null until the first reply arrives.
     */
    Integer brandId=null;
    /**
     * Last loaded detail. It stays null until getGoodsDetailDataSuccess stores it, and the coupon
     * and group requests check it, so taps made before that only show a wait toast.
     */
    private GoodsDetailModel goodsDetailModel;
    //--------活动开始与店铺优惠券
    @BindView(R.id.layout_activity_start)
    RelativeLayout layoutActivityStart;
    /**
     * Shown for activity type 1; setLimitedActivity fills its price view with the rounded sell
     * price for every product, whatever its type.
     */
    @BindView(R.id.layout_activity_not_start)
    RelativeLayout layoutActivityNotStart;
    @BindView(R.id.text_not_start_price)
    TextView textNotStartPrice;
    /**
     * Shows the sell price; setLimitedActivity strikes it through only when an activity price
     * exists.
     */
    @BindView(R.id.text_activity_yuanlai_price)
    TextView textActivitYuanlaiPrice;
    @BindView(R.id.text_activity_price)
    TextView textActivityPrice;
    @BindView(R.id.text_activity_start_time)
    TextView textActivityStartTime;
    @BindView(R.id.text_activity_end_price)
    TextView textActivityEndPrice;// 抢购价格

    /**
     * These four views take the countdown from handleCountTime, which runs only for activity type
     * 4.
     */
    @BindView(R.id.text_day)
    TextView textDay;
    /**
     * The four xianshi views take the countdown from handleCountTimeActivityXianShi, which
     * setLimitedActivity starts for every product with a positive start time.
     */
    @BindView(R.id.text_day_xianshi)
    TextView textDayXianShi;
    @BindView(R.id.text_hour)
    TextView textHour;
    @BindView(R.id.text_hour_xianshi)
    TextView textHourXianShi;
    @BindView(R.id.text_minute)
    TextView textMinute;
    @BindView(R.id.text_minute_xianshi)
    TextView textMinuteXianShi;
    @BindView(R.id.text_second)
    TextView textSecond;
    @BindView(R.id.text_second_xianshi)
    TextView textSecondXianShi;
    /**
     * Outer block around the coupon row and the points row; handlePointAndCoupon sets its
     * visibility last, after the other handlers.
     */
    @BindView(R.id.layout_coupon_detial)
    LinearLayout layoutCouponDetail;
    /**
     * Coupon row. Tapping it requests the full coupon list, and the reply opens the bottom coupon
     * dialog.
     */
    @BindView(R.id.layout_coupon_detail_child)
    ConstraintLayout layoutCouponDetailChild;
    /**
     * Together with the next two views this shows up to three coupon names, set in
     * handleCouponDetailData.
     */
    @BindView(R.id.text_coupon_name1)
    TextView textCouponName1;
    @BindView(R.id.text_coupon_name2)
    TextView textCouponName2;
    @BindView(R.id.text_coupon_name3)
    TextView textCouponName3;
    /**
     * Toggled by handleCouponAndGroupUi, and only when the model has coupons: it is hidden when
     * group entries exist and shown when they don't.
     */
    @BindView(R.id.view_coupon_line)
    View viewCouponLine;
    /**
     * Divider between the coupon and points rows, visible only when both are present.
     */
    @BindView(R.id.view_jifen)
    View viewLineJifen;
    //----------活动待开售
    @BindView(R.id.layout_activity_on_sale)
    RelativeLayout layoutActivityOnSale;//待开售整个布局
    @BindView(R.id.text_activity_on_sale_date)
    TextView textActivityOnSaleDate;
    @BindView(R.id.text_activity_on_sale_time)
    TextView textActivityOnSaleTime;

    //----------活动----积分layout
    @BindView(R.id.layout_jifen)
    ConstraintLayout layoutJiFen;
    /**
     * Holds the point count, set as text in handlePoint.
     */
    @BindView(R.id.text_zhuye_value)
    TextView textJifenValue;

    //---------拼团---------
    @BindView(R.id.layout_activity_group)
    RelativeLayout layoutActivityGroup;
    /**
     * Group activity price, shown as a plain BigDecimal string with no rounding.
     */
    @BindView(R.id.text_group_price)
    TextView textGroupPrice;
    /**
     * Struck through in handleActivity6 when the gray price exists.
     */
    @BindView(R.id.text_group_marking_price)
    TextView text_group_marking_price;
    @BindView(R.id.text_group_activity_vip_price)
    TextView text_group_activity_vip_price;
    @BindView(R.id.text_group_marking_vip_price)
    TextView text_group_marking_vip_price;
    /**
     * The group countdown views are fed by handleCountTimeActivityGroup.
     */
    @BindView(R.id.text_hour_group)
    TextView textHourgroup;
    @BindView(R.id.text_day_group)
    TextView textDayGroup;
    @BindView(R.id.text_minute_group)
    TextView textMinuteGroup;
    @BindView(R.id.text_second_group)
    TextView textSecondGroup;
    /**
     * Group list block. handleActivity6 hides it for every type but 6, and handleActivity6List
     * hides it when the list is empty.
     */
    @BindView(R.id.layout_group)
    LinearLayout layoutGroupList;
    BottomSheetDialog sheetDialog;//选择活动与规格BottomDialog

    @BindView(R.id.text_tax_desc)
    TextView textTaxDesc;//关税

    @BindView(R.id.text_choiced)
    TextView textChoiced;//已选数据
    /**
     * Its scroll offset drives the host activity's toolbar alpha through the listener set in
     * addHeadView.
     */
    @BindView(R.id.scroll_view)
    MyScrollView scrollView;

    @BindView(R.id.text_group_num)
    TextView textGroupNum;

    /**
     * Shown only in the type 6 case of setActivityTypeViewXianshi.
     */
    @BindView(R.id.layout_group_rule)
    LinearLayout layoutGroupRule;

    //--------聚划算活动
    @BindView(R.id.layout_activity_juhuasuan)
    RelativeLayout layoutActivityJuhuasuan;
    /**
     * The juhuasuan countdown views are fed by handleCountTimeActivityJuhuaSuan, which runs only
     * for type 7.
     */
    @BindView(R.id.text_hour_juhuasuan)
    TextView textHourJuhuasuan;
    @BindView(R.id.text_day_juhuasuan)
    TextView textDayJuhuasuan;
    @BindView(R.id.text_minute_juhuasuan)
    TextView textMinuteJuhuasuan;
    @BindView(R.id.text_second_juhusuan)
    TextView textSecondJuhusuan;
    @BindView(R.id.text_juhuasuan_price)
    TextView textJuhuaSuanPrice;
    @BindView(R.id.text_juhuasuan_common_price)
    TextView textJuhuaSuanCommonPrice;

    @BindView(R.id.text_juhuasuan_marking_price)
    TextView text_juhuasuan_marking_price;
    @BindView(R.id.text_qiushou_marking_price)
    TextView text_qiushou_marking_price;

    /**
     * Every countdown method stores its new timer here and replaces the previous reference. Each
     * started timer is also kept in timers, which the destroy callbacks cancel.
     */
    CountDownTimer timer;

    /**
     * Entries are only ever added, never removed, so each cancel loop in the destroy callbacks
     * reaches every timer started since the view was created.
     */
    private final List<CountDownTimer> timers = new ArrayList<>();


    /**
     * Type 8 block; unlike type 7 it has no countdown, only prices and a start-time label.
     */
    @BindView(R.id.layout_activity_juhuasuan8)
    RelativeLayout layout_activity_juhuasuan8;

    @BindView(R.id.text_time_juhuasuan8)
    TextView text_time_juhuasuan8;

    @BindView(R.id.text_juhuasuan_common_price8)
    TextView text_juhuasuan_common_price8;
    @BindView(R.id.text_common_vip_price)
    TextView text_common_vip_price;

    @BindView(R.id.text_juhuasuan_qiushou_price)
    TextView text_juhuasuan_qiushou_price;
    @BindView(R.id.text_juhuasuan_qiushou_vip_price)
    TextView text_juhuasuan_qiushou_vip_price;
    /**
     * Set from each detail reply before loadGoodsDetail runs, because the H5 request is keyed by
     * this field.
     */
    Integer goodsId;//商品ID
    /**
     * Made on the first coupon reply and reused afterwards, so a later reply refreshes the same
     * dialog instead of stacking a second one.
     */
    private Dialog bottomDialogCoupon = null;

    /**
     * Backing list of the claimable-coupon adapter; showBottomDialogCoupon clears it and refills
     * it on every call.
     */
    private List<CouponCenterModel> mDialogCouponModelsList = new ArrayList<>();

    /**
     * Four rows route here. The attribute and warehouse rows both open the host activity's dialog
     * at once; the other two only send a request, and their dialogs open later from the reply
     * callbacks.
     */
    @OnClick({R.id.layout_select_attribute, R.id.layout_warehouse, R.id.layout_look_more_group,R.id.layout_coupon_detail_child})
    public void clickView(View view) {

        switch (view.getId()) {
            case R.id.layout_select_attribute:
                ((GoodsDetailActivity) activity).showAddShopCarDialog(view, 3);
                break;
            case R.id.layout_warehouse:
                ((GoodsDetailActivity) activity).showAddShopCarDialog(view, 3);
                break;
            case R.id.layout_look_more_group:
                // No dialog yet; getGoodsGroupDialogListData opens it once the presenter replies.
                requestDialogGroupList();
                break;
            case R.id.layout_coupon_detail_child://点击查看更多优惠券
                requesetBottomCouponDialog();
                break;
        }
    }

    /**
     * Needs the loaded model's id; before the first detail reply it shows a wait toast and sends
     * nothing. The reply lands in getCouponDetailItemSuccess, and getTicketSuccess also calls this
     * to refresh the open dialog after a claim.
     */
    private void requesetBottomCouponDialog() {
        Integer id = goodsDetailModel == null ? null : goodsDetailModel.getId();
        if (id == null) {
            ToastUtils.showMsg("请稍等....");
            return;
        }
        presenter.getCouponListByGoodsId(id);
    }

    /**
     * 查看更多优惠券
     */
    private void showBottomDialogCoupon(List<CouponCenterModel> canGetList, List<CouponCenterModel> canUsedList) {
        // The Dialog object is kept between calls, but each call inflates a fresh content view and
        // setContentView below swaps it in, so a refresh rebuilds the lists inside a dialog that
        // may already be on screen.
        if (bottomDialogCoupon == null) {
            bottomDialogCoupon = new Dialog(activity, R.style.BottomDialog_aolekang);
        }
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_coupon_item, null);
        contentView.findViewById(R.id.image_close_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check keeps a tap on an already hidden dialog from calling dismiss again.
                if (bottomDialogCoupon.isShowing()) {
                    bottomDialogCoupon.dismiss();
                }
            }
        });
        // Upper list: coupons that can still be claimed, each with a claim button wired to this
        // fragment's getTicketSuccess.
        RecyclerView recyclerViewCanGet = contentView.findViewById(R.id.recycler_can_get);
        recyclerViewCanGet.setLayoutManager(new LinearLayoutManager(activity));

        // The adapter is built on the shared list, so the clear and addAll below change what it
        // shows without a new adapter.
        // The claim button sends getTicket; its reply comes back to getTicketSuccess here.
        DialogCouponListAdapter adapter = new DialogCouponListAdapter(mDialogCouponModelsList,
                new GoodsBasicInfoPresenter(new GoodsBasicInfoPresenter.GoodsBasicInfoView(activity) {
                    @Override
                    public void getTicketSuccess(BaseModel<String> model) {
                        GoodsNewFragment.this.getTicketSuccess(model);
                    }
                }));
        recyclerViewCanGet.setAdapter(adapter);
        // Clearing after setAdapter is enough because the adapter reads the shared list; with a
        // null or empty canGetList the list stays empty and no header is added.
        mDialogCouponModelsList.clear();
        if (canGetList != null && canGetList.size() > 0) {
            mDialogCouponModelsList.addAll(canGetList);

            // A new adapter is built on each call, so this header and the footer below don't pile
            // up across refreshes.
            TextView headerDialog = new TextView(activity);
            headerDialog.setText("可领取优惠券");
            headerDialog.setTextSize(13);
            headerDialog.setTextColor(getResources().getColor(R.color.colorff999));
            adapter.addHeaderView(headerDialog);
            adapter.notifyDataSetChanged();

        }
        // Coupons from the second list go in their own RecyclerView inside a footer. That adapter
        // is built without a presenter and set to the "notShowLingqu" type.
        if (canUsedList != null && canUsedList.size() > 0){
            View header = LayoutInflater.from(activity).inflate(R.layout.bottom_dialog_coupon_item,null);
            RecyclerView recyclerViewCanUsed = header.findViewById(R.id.recycler_can_used);
            recyclerViewCanUsed.setLayoutManager(new LinearLayoutManager(activity));
            DialogCouponListAdapter adapterCanUsed = new DialogCouponListAdapter(canUsedList);
            //设置适配器type 是否显示领取
            adapterCanUsed.setmType("notShowLingqu");
            recyclerViewCanUsed.setAdapter(adapterCanUsed);
            adapter.addFooterView(header);
        }

        // This must come before getLayoutParams: a view inflated with a null root has no layout
        // params until the dialog's window attaches it.
        bottomDialogCoupon.setContentView(contentView);


        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        //如果优惠券数量不少于5则高度为屏幕的60%
        int couponNumber = 0;
        // Example: 3 claimable plus 2 other coupons give 5, which meets the limit, so on a screen
        // 2000 px tall the height becomes 1200 px; 4 coupons leave the height as it was.
        if (canGetList != null)couponNumber = couponNumber+canGetList.size();
        if (canUsedList != null)couponNumber = couponNumber+canUsedList.size();
        if (couponNumber >= 5) {
            layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.6);
        }
        contentView.setLayoutParams(layoutParams);
        // Pins the dialog to the bottom edge; a tap outside closes it.
        bottomDialogCoupon.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialogCoupon.setCanceledOnTouchOutside(true);

        bottomDialogCoupon.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // When a claim refreshes an open dialog, show() is skipped and the new content is already
        // in place, so the window width is forced to the screen width only on a show from hidden.
        if (!bottomDialogCoupon.isShowing()) {
            bottomDialogCoupon.show();
            WindowManager.LayoutParams params = bottomDialogCoupon.getWindow().getAttributes();
            params.width = ScreenUtils.getScreenWidth(context);
            bottomDialogCoupon.getWindow().setAttributes(params);
        }
    }


    /**
     * 请求groupdialogList 数据
     */
    private void requestDialogGroupList() {
        // Keyed by the model's productId, while the coupon request uses its id. A null value
        // before the first reply only gives a wait toast.
        Integer productId = goodsDetailModel == null ? null : goodsDetailModel.getProductId();
        if (productId == null) {
            ToastUtils.showMsg("请稍等....");
            return;
        }
        presenter.getGroupDialogListData(productId);
    }

    /**
     * 拼团查看更多按钮点击-dialog显示
     *
     * @param dataList
     */
    private void showBottomDialogGroup(List<GroupGoodsDetailModel> dataList) {
        // A null or empty reply opens nothing and shows no message.
        if (dataList == null || dataList.size() == 0) return;
        // Unlike the coupon dialog, each reply gets a new Dialog, and the close listener captures
        // this local instance.
        Dialog bottomDialog = new Dialog(activity, R.style.BottomDialog_aolekang);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_group_item, null);
        contentView.findViewById(R.id.image_close_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog.isShowing()) {
                    bottomDialog.dismiss();
                }
            }
        });

        RecyclerView recyclerView = contentView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        GroupDialogItemAdapter adapter = new GroupDialogItemAdapter(dataList);
        recyclerView.setAdapter(adapter);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        //如果拼团数量大于5则高度为屏幕的60%
        if (dataList.size() > 5) {
            layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.6);
        }
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);

        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // A freshly made Dialog is not showing, so this branch runs on every call here.
        if (!bottomDialog.isShowing()) {
            bottomDialog.show();
            WindowManager.LayoutParams params = bottomDialog.getWindow().getAttributes();
            params.width = ScreenUtils.getScreenWidth(context);
            bottomDialog.getWindow().setAttributes(params);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // addHeadView runs before the request so that the scroll listener and the WebView settings
        // are in place before the reply fills the views.
        super.onViewCreated(view, savedInstanceState);
        addHeadView();
        getGoodsDetailData();
    }


    /**
     * 设置商品轮播图
     *
     * @param goodsDetail
     */
    public void setBannerData(GoodsDetailModel goodsDetail) {
        // Photo URLs become banner pages in list order.
        List<String> images = new ArrayList<>();
        for (GoodsDetailModel.AuGoodsPhotoRelationListBean bean : goodsDetail.getGoodsPhotoList()) {
            // Each photo URL gets the same fixed query suffix appended before loading.
            images.add(bean.getImg()+"?x-oss-process=style/goods-lager");
        }
        // With no photos a single empty entry is added, so the banner still gets one item to show.
        if (images.size() == 0) {
            images.add("");
        }
        int screenWidth = ScreenUtils.getScreenWidth(activity);
        // The cast assumes the banner sits in a LinearLayout. Setting the height to the screen
        // width makes it square: a screen 1080 px wide gives a banner 1080 px tall.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        layoutParams.height = screenWidth;
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        banner.setLayoutParams(layoutParams);

        //设置banner样式
        banner.setBannerStyle(2);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(7);
        //设置图片集合
        banner.setImages(images);
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoader());
        //设置轮播时间
        banner.setDelayTime(3000);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

    }

    /**
     * 配置商品详情WebView
     */
    private void addFooterView() {
        // Only settings are applied here; the content arrives later through loadHtmlData. Wide
        // viewport with overview mode fits the page to the view width, zoom is on with the
        // on-screen controls hidden, and cached copies are used before the network.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setBuiltInZoomControls(true);//启用内置缩放
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true);// 设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);// 支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");// 设置编码格式

    }

    private void loadGoodsDetail(String goodsDetailUrl) {
        // The request is keyed by the goodsId field, which getGoodsDetailDataSuccess sets just
        // before calling here; the HTML returns in getGoodsDetailH5DataSuccess.
        presenter.getGoodsDetailH5Data(goodsId);
    }


    /**
     * 加载html数据
     *
     * @param data
     */
    private void loadHtmlData(String data) {
        // Null or empty HTML, or a null webView, loads nothing and leaves the current page in
        // place.
        if (!TextUtils.isEmpty(data) && webView != null) {
            // With a null base URL the page has no origin to resolve relative links against, so
            // images in the fragment need absolute URLs.
            webView.loadDataWithBaseURL(null, getHtmlData(data), "text/html", "utf-8", null);
        }
    }

    /**
     * 给html片段包上页面结构，图片宽度自适应
     *
     * @param bodyHTML
     * @return
     */
    private String getHtmlData(String bodyHTML) {
        Log.e("goodsNewFragment", "bodyHTML===========" + bodyHTML);
        // The style makes every image as wide as the page with auto height, which keeps its aspect
        // ratio: a 750x1500 picture on a page 360 wide shows as 360x720.
        String head = "<html><head><style>img{width: 100%;  height: auto;}</style></head><body>";
        return head + bodyHTML + "</body></html>";
    }

    /**
     * 设置监听滑动
     */
    private void addHeadView() {
        // View.OnScrollChangeListener exists only from API 23, so older devices use MyScrollView's
        // own listener; both hand scrollY to the host activity's setToolbarAlpha.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    ((GoodsDetailActivity) activity).setToolbarAlpha(scrollY);
                }
            });
        } else {
            scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
                @Override
                public void onScroll(int scrollY) {
                    ((GoodsDetailActivity) activity).setToolbarAlpha(scrollY);
                }
            });
        }


        // Created once for each view created here; the WebView setup follows.
        sheetDialog = new BottomSheetDialog(activity);

        addFooterView();
    }

    /**
     * Public entry for loading another product into this fragment. Its reply goes through
     * getGoodsDetailDataSuccess like the first load.
     */
    public void getGoodsDetailDataByGoodsId(Integer id) {
        String token = SPUtils.getInstance(activity).getString("token");
        // A missing token is sent as an empty string rather than null.
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        presenter.getGoodsDetailData(token, id);
    }

    /**
     * 按参数中的商品ID获取数据
     */
    private void getGoodsDetailData() {
        String token = SPUtils.getInstance(activity).getString("token");
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        // Without arguments no request is sent and the page stays blank; a bundle without the key
        // gives id 0 from getInt.
        if (getArguments() != null) {
            int id = getArguments().getInt("goodsId");
            presenter.getGoodsDetailData(token, id);
        }
    }

    /**
     * The id goes into the arguments Bundle, which the framework restores when it recreates the
     * fragment, so getGoodsDetailData can read it again.
     */
    public static GoodsNewFragment newInstance(int goodsId) {
        GoodsNewFragment fragment = new GoodsNewFragment();
        //  给碎片传递参数使用Bundle，不要直接使用带参数的构造函数
        Bundle bundle = new Bundle();
        bundle.putInt("goodsId", goodsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods;
    }

    @Override
    protected GoodsFragmentPresenter createPresenter() {
        // The presenter gets this fragment as its view, which is how its replies reach the
        // callbacks in this class.
        return new GoodsFragmentPresenter(this);
    }


    private void handleExpiryDate(GoodsDetailModel goodsDetailModel) {
        // A null or empty expiry date hides the whole row rather than showing a blank value.
        String expiryDate = goodsDetailModel.getExpiryDate();
        if (TextUtils.isEmpty(expiryDate)) {
            layoutPeriod.setVisibility(View.GONE);
        } else {
            layoutPeriod.setVisibility(View.VISIBLE);
            textPeriod.setText(expiryDate);
        }
    }

    @Override
    public void getGoodsDetailDataSuccess(BaseModel<GoodsDetailModel> model) {
        // The handlers run in an order that later steps rely on. setActivityTypeViewXianshi sets
        // the headline layouts first, then handleActivity4, 6, 7 and 8 each show or hide their own
        // block again. handleCouponDetailData and handlePoint set their rows, and
        // handlePointAndCoupon runs last and may hide either of them.
        GoodsDetailActivity goodsDetailNewsActivity = (GoodsDetailActivity) activity;
        final GoodsDetailModel goodsDetailModel = model.getData();//商品详情数据
        // goodsId must be set before loadGoodsDetail below, which sends the H5 request with it.
        goodsId = goodsDetailModel.getId();
        Log.e("newFragment",goodsDetailModel.toString());
        brandId = goodsDetailModel.getBrandId();
        setBannerData(goodsDetailModel);
        goodsDetailNewsActivity.setImageCollectionBitmap(goodsDetailModel);
        // Once this is stored, coupon and group taps send requests instead of showing the wait
        // toast.
        this.goodsDetailModel = goodsDetailModel;
        // The VIP price shows only when the model has a VIP name, rounded half-up to two places:
        // 12.345 becomes ¥12.35.
        if (TextUtils.isEmpty(goodsDetailModel.getVipName())) {
            textVipPrice.setVisibility(View.GONE);
        } else {
            textVipPrice.setVisibility(View.VISIBLE);
            textVipPrice.setText("¥" + goodsDetailModel.getVipPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
            CommonUtils.setTextFonts(textVipPrice, activity);
        }
        // Rounded the same way; a whole price such as 99 shows as ¥99.00.
        textSellPrice.setText("¥" + goodsDetailModel.getSellPrice().setScale(2, BigDecimal.ROUND_HALF_UP));

        CommonUtils.setTextFonts(textSellPrice, activity);
        // Starting from an empty string means a missing sell point clears the old text instead of
        // leaving it.
        String sellPoint = "";
        if (!TextUtils.isEmpty(goodsDetailModel.getSellPoint())) {
            sellPoint = sellPoint + goodsDetailModel.getSellPoint();
        }
        textSellPoint.setText(sellPoint);
        textName.setText(goodsDetailModel.getName());

        String appCost = goodsDetailModel.getAppCost();//关税
        //设置关税
        if (TextUtils.isEmpty(appCost)) {
            textTaxDesc.setVisibility(View.GONE);
        } else {
            textTaxDesc.setVisibility(View.VISIBLE);
            textTaxDesc.setText(appCost);

        }

        //设置商品详情
        loadGoodsDetail(goodsDetailModel.getContent());
        //设置活动展示页
        setActivityTypeViewXianshi(goodsDetailModel.getActivityType());
        //设置已选数据
        setSelectedData(goodsDetailModel);
        //设置限时活动
        setLimitedActivity(goodsDetailModel);
        //设置质保期
        handleExpiryDate(goodsDetailModel);
        //设置待开售
        handleActivity4(goodsDetailModel);
        //设置拼团
        handleActivity6(goodsDetailModel
        );
        //设置优惠券
        //设置活动-优惠的套一层布局
        handleCouponDetailData(goodsDetailModel);
        //设置优惠券在优惠券右下方U型view的位置
        handleCouponAndGroupUi(goodsDetailModel);
        //设置聚划算活动
        handleActivity7(goodsDetailModel);
        //设置活动8
        handleActivity8(goodsDetailModel);
        //设置积分
        handlePoint(goodsDetailModel);

        //根据积分和优惠券设置显示
        handlePointAndCoupon(goodsDetailModel);
    }

    /**
     * startTimeLong is read as seconds and turned into milliseconds: 3600 becomes a one-hour count
     * of 3,600,000 ms. A null, zero or negative value starts no timer, and the views keep their
     * layout text.
     */
    private void handleCountTimeActivityJuhuaSuan(GoodsDetailModel goodsDetailModel) {
        Long startTimeLong = goodsDetailModel.getStartTimeLong();
        if (startTimeLong != null && startTimeLong > 0) {
            Long time = startTimeLong * 1000;
            // 初始化计时器(毫秒时间，每次计时间隔)
            timer = new CountDownTimer(time, 1000) {
                @Override
                //每隔1秒后调用
                public void onTick(long millisUntilFinished) {
                    //每隔1秒后所要做的事
                    CommonUtils.getDatePoor(millisUntilFinished, textDayJuhuasuan, textHourJuhuasuan, textMinuteJuhuasuan, textSecondJuhusuan);
                }

                @Override
                //倒计时结束后所要做的事
                public void onFinish() {
                    // Nothing resets the views when the count ends; they keep the last value
                    // shown.
                    Log.e("SplachActivity", "onFinish");
                }
            };
            // start() returns the same timer, so the list holds the running instance the destroy
            // callbacks cancel.
            timers.add(timer.start());//启动定时器
        }
    }

    /**
     * Runs only for activity type 7. Each price appears only when it is non-null and is printed as
     * a plain BigDecimal with no rounding, so 19.9 shows as ¥19.9.
     */
    private void handleActivity7(GoodsDetailModel goodsDetailModel) {
        Integer activityType = goodsDetailModel.getActivityType();
        if (activityType != null && activityType == 7) {
            layoutActivityJuhuasuan.setVisibility(View.VISIBLE);
            if (goodsDetailModel.getActivityPrice() != null) {
                textJuhuaSuanPrice.setText("¥" + goodsDetailModel.getActivityPrice());
                CommonUtils.setTextFonts(textJuhuaSuanPrice, activity);
            }
            if (goodsDetailModel.getActivityGrayPrice() != null) {
                text_juhuasuan_marking_price.setText("¥" + goodsDetailModel.getActivityGrayPrice());
                CommonUtils.setTextFonts(text_juhuasuan_marking_price, activity);
                // setFlags replaces all paint flags, which is why anti-aliasing is passed again
                // alongside strike-through.
                text_juhuasuan_marking_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
            if (goodsDetailModel.getActivityVipPrice() != null) {
                textJuhuaSuanCommonPrice.setText("¥" + goodsDetailModel.getActivityVipPrice());
                CommonUtils.setTextFonts(textJuhuaSuanCommonPrice, activity);
            }
            if (goodsDetailModel.getActivityVipGrayPrice() != null) {
                text_qiushou_marking_price.setText("¥" + goodsDetailModel.getActivityVipGrayPrice());
                CommonUtils.setTextFonts(text_qiushou_marking_price, activity);
                text_qiushou_marking_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }

            handleCountTimeActivityJuhuaSuan(goodsDetailModel);

        } else {
            layoutActivityJuhuasuan.setVisibility(View.GONE);
        }
    }

    /**
     * Runs only for activity type 8. It fills four unrounded prices and a start-time label, and
     * starts no countdown.
     */
    private void handleActivity8(GoodsDetailModel goodsDetailModel) {
        Integer activityType = goodsDetailModel.getActivityType();
        if (activityType != null && activityType == 8) {
            layout_activity_juhuasuan8.setVisibility(View.VISIBLE);

            BigDecimal sellPrice = goodsDetailModel.getSellPrice();//普通

            if (sellPrice != null) {
                text_juhuasuan_common_price8.setText("¥" + sellPrice);
                CommonUtils.setTextFonts(text_juhuasuan_common_price8, activity);
            }
            BigDecimal vipPrice = goodsDetailModel.getVipPrice();//普通会员

            if (vipPrice != null) {
                text_common_vip_price.setText("¥" + vipPrice);
                CommonUtils.setTextFonts(text_common_vip_price, activity);
            }
            BigDecimal activityPrice = goodsDetailModel.getActivityPrice();//活动价
            if (activityPrice != null) {
                text_juhuasuan_qiushou_price.setText("¥" + activityPrice);

                CommonUtils.setTextFonts(text_juhuasuan_qiushou_price, activity);
            }
            BigDecimal activityVipPrice = goodsDetailModel.getActivityVipPrice();//活动会员价
            if (activityVipPrice != null) {
                text_juhuasuan_qiushou_vip_price.setText("¥" + activityVipPrice);
                CommonUtils.setTextFonts(text_juhuasuan_qiushou_vip_price, activity);
            }
            // The start time is shown as received, with "开售" appended and without the parsing that
            // handleActivity4 does.
            text_time_juhuasuan8.setText(goodsDetailModel.getStartTime() + "开售");


        } else {
            layout_activity_juhuasuan8.setVisibility(View.GONE);
        }
    }

    /**
     * 处理优惠卷带U形的view  如果拼团存在 显示拼团 否则显示优惠卷
     *
     * @param goodsDetailModel
     */
    private void handleCouponAndGroupUi(GoodsDetailModel goodsDetailModel) {
        // Acts only when the model has coupons, otherwise viewCouponLine keeps its state. With
        // coupons and group entries the line is hidden; with coupons and no group entries it is
        // shown.
        List<CouponCenterModel> ticketVoList = goodsDetailModel.getTicketList();
        List<GroupGoodsDetailModel> groupUserInGoodsList = goodsDetailModel.getGroupUserInGoodsList();
        if (ticketVoList != null && ticketVoList.size() > 0) {
            if (groupUserInGoodsList != null && groupUserInGoodsList.size() > 0) {
                //若拼团有数据则显示
                viewCouponLine.setVisibility(View.GONE);

            } else {
                //若拼团数据为空时候，显示优惠卷
                viewCouponLine.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * 当积分与优惠卷都为空 隐藏
     * 当优惠卷为空，积分不为空 显示积分
     * 当积分为空，优惠卷不为空 显示优惠卷
     * 当积分与优惠卷都不为空 都显示
     *
     */
    private void handlePointAndCoupon(GoodsDetailModel goodsDetailModel) {
        // The four branches cover every null or non-negative point. A negative point matches none
        // of them and leaves visibility as the earlier handlers set it.
        Integer point = goodsDetailModel.getPoint();
        List<CouponCenterModel> ticketVoList = goodsDetailModel.getTicketList();
        if ((point == null || point == 0) && (ticketVoList == null || ticketVoList.size() == 0)) {
            //当积分与优惠卷都为空
            layoutCouponDetail.setVisibility(View.GONE);
        } else if ((point != null && point > 0) && (ticketVoList == null || ticketVoList.size() == 0)) {

            //当积分不为0，优惠卷为空 显示积分
            layoutCouponDetail.setVisibility(View.VISIBLE);
            //隐藏优惠卷
            layoutCouponDetailChild.setVisibility(View.GONE);
            //隐藏优惠卷线
            viewLineJifen.setVisibility(View.GONE);

            //显示积分
            layoutJiFen.setVisibility(View.VISIBLE);

        } else if ((point == null || point == 0) && (ticketVoList != null && ticketVoList.size() > 0)) {
            //如果优惠卷list有数据，积分为null 显示优惠卷
            layoutCouponDetail.setVisibility(View.VISIBLE);
            //显示优惠卷layout
            layoutCouponDetailChild.setVisibility(View.VISIBLE);
            //隐藏积分layout
            layoutJiFen.setVisibility(View.GONE);
            //隐藏积分
            viewLineJifen.setVisibility(View.GONE);
        } else if ((point != null && point > 0) && (ticketVoList != null && ticketVoList.size() > 0)) {
            //如果积分和优惠卷都不为空，Layout显示，积分与优惠卷都显示
            layoutCouponDetail.setVisibility(View.VISIBLE);
            layoutCouponDetailChild.setVisibility(View.VISIBLE);
            //显示积分layout
            layoutJiFen.setVisibility(View.VISIBLE);
            //显示分割线
            viewLineJifen.setVisibility(View.VISIBLE);
        }


    }

    /**
     * 有积分就显示积分
     *
     */
    private void handlePoint(GoodsDetailModel goodsDetailModel) {
        // Zero and null both hide the points row; any other value shows it, e.g. 200 becomes the
        // text "200".
        Integer point = goodsDetailModel.getPoint();
        if (point == null || point == 0) {
            layoutJiFen.setVisibility(View.GONE);
        } else {
            textJifenValue.setText(point + "");
            layoutJiFen.setVisibility(View.VISIBLE);

        }
    }

    /**
     * 展示优惠券列表前三条优惠券
     *
     * @param goodsDetailModel
     */
    private void handleCouponDetailData(GoodsDetailModel goodsDetailModel) {
        // Shows at most three names, for example the first three of five coupons; with no coupons
        // the whole row is hidden.
        List<CouponCenterModel> ticketVoList = goodsDetailModel.getTicketList();
        if (ticketVoList != null && ticketVoList.size() > 0) {
            layoutCouponDetailChild.setVisibility(View.VISIBLE);
            // Sizes 1 and 2 have their own cases. Three or more coupons show the first three
            // names.
            switch (ticketVoList.size()) {
                case 1:
                    textCouponName1.setVisibility(View.VISIBLE);
                    textCouponName1.setText(ticketVoList.get(0).getName());
                    textCouponName2.setVisibility(View.GONE);
                    textCouponName3.setVisibility(View.GONE);
                    break;
                case 2:
                    textCouponName1.setVisibility(View.VISIBLE);
                    textCouponName1.setText(ticketVoList.get(0).getName());
                    textCouponName2.setVisibility(View.VISIBLE);
                    textCouponName2.setText(ticketVoList.get(1).getName());

                    break;
                default:
                    textCouponName1.setVisibility(View.VISIBLE);
                    textCouponName1.setText(ticketVoList.get(0).getName());
                    textCouponName2.setVisibility(View.VISIBLE);
                    textCouponName2.setText(ticketVoList.get(1).getName());
                    textCouponName3.setVisibility(View.VISIBLE);
                    textCouponName3.setText(ticketVoList.get(2).getName());

                    break;

            }


        } else {
            layoutCouponDetailChild.setVisibility(View.GONE);
        }
    }


    /**
     * Builds a new adapter on each call. Nested scrolling is off so the outer scroll view moves
     * the page, and the list does not take focus.
     */
    private void handleActivity6List(GoodsDetailModel goodsDetailModel) {
        List<GroupGoodsDetailModel> groupUserInGoodsList = goodsDetailModel.getGroupUserInGoodsList();
        if (groupUserInGoodsList != null && groupUserInGoodsList.size() > 0) {
            layoutGroupList.setVisibility(View.VISIBLE);
            GroupGoodsDetailAdapter adapter = new GroupGoodsDetailAdapter(groupUserInGoodsList);
            recyclerViewGroupList.setHasFixedSize(true);
            recyclerViewGroupList.setNestedScrollingEnabled(false);
            recyclerViewGroupList.setFocusable(false);
            recyclerViewGroupList.setLayoutManager(new LinearLayoutManager(activity));
            recyclerViewGroupList.setAdapter(adapter);
        } else {
            layoutGroupList.setVisibility(View.GONE);
        }
    }

    /**
     * Runs only for activity type 6. It fills four unrounded prices, striking through the two gray
     * ones, and then starts the countdown and fills the group list.
     */
    private void handleActivity6(GoodsDetailModel goodsDetailModel) {
        Integer activityType = goodsDetailModel.getActivityType();
        if (activityType != null && activityType == 6) {
            layoutActivityGroup.setVisibility(View.VISIBLE);
            if (goodsDetailModel.getActivityPrice() != null) {
                textGroupPrice.setText("¥" + goodsDetailModel.getActivityPrice());
                CommonUtils.setTextFonts(textGroupPrice, activity);
            }
            if (goodsDetailModel.getActivityGrayPrice() != null) {
                text_group_marking_price.setText("¥" + goodsDetailModel.getActivityGrayPrice());
                CommonUtils.setTextFonts(text_group_marking_price, activity);
                text_group_marking_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
            if (goodsDetailModel.getActivityVipPrice() != null) {
                text_group_activity_vip_price.setText("¥" + goodsDetailModel.getActivityVipPrice());
                CommonUtils.setTextFonts(text_group_activity_vip_price, activity);
            }
            if (goodsDetailModel.getActivityVipGrayPrice() != null) {
                text_group_marking_vip_price.setText("¥" + goodsDetailModel.getActivityVipGrayPrice());
                CommonUtils.setTextFonts(text_group_marking_vip_price, activity);
                text_group_marking_vip_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }

            handleCountTimeActivityGroup(goodsDetailModel);
            handleActivity6List(goodsDetailModel);

        } else {

            // Both group blocks are hidden here, so a group list shown by an earlier load doesn't
            // stay on screen for another type.
            layoutActivityGroup.setVisibility(View.GONE);
            //不是拼团活动时不显示拼团列表
            layoutGroupList.setVisibility(View.GONE);

        }
    }

    /**
     * Same seconds-to-milliseconds rule as the other countdowns, e.g. 90 becomes 90,000 ms; ticks
     * write to the four group views.
     */
    private void handleCountTimeActivityGroup(GoodsDetailModel goodsDetailModel) {
        Long startTimeLong = goodsDetailModel.getStartTimeLong();
        if (startTimeLong != null && startTimeLong > 0) {
            Long time = startTimeLong * 1000;
            // 初始化计时器(毫秒时间，每次计时间隔)
            timer = new CountDownTimer(time, 1000) {
                @Override
                //每隔1秒后调用
                public void onTick(long millisUntilFinished) {
                    //每隔1秒后所要做的事
                    CommonUtils.getDatePoor(millisUntilFinished, textDayGroup, textHourgroup, textMinuteGroup, textSecondGroup);
                }

                @Override
                //倒计时结束后所要做的事
                public void onFinish() {
                    Log.e("SplachActivity", "onFinish");
                }
            };
            timers.add(timer.start());//启动定时器
        }
    }

    /**
     * Started only from handleActivity4; ticks write to the text_day, text_hour, text_minute and
     * text_second views.
     */
    private void handleCountTime(GoodsDetailModel goodsDetailModel) {

        Long startTimeLong = goodsDetailModel.getStartTimeLong();
        if (startTimeLong != null && startTimeLong > 0) {
            Long time = startTimeLong * 1000;
            // 初始化计时器(毫秒时间，每次计时间隔)
            timer = new CountDownTimer(time, 1000) {
                @Override
                //每隔1秒后调用
                public void onTick(long millisUntilFinished) {
                    //每隔1秒后所要做的事
                    CommonUtils.getDatePoor(millisUntilFinished, textDay, textHour, textMinute, textSecond);
                }

                @Override
                //倒计时结束后所要做的事
                public void onFinish() {
                    Log.e("SplachActivity", "onFinish");
                }
            };
            timers.add(timer.start());//启动定时器

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The list is not cleared here, so onDestroy cancels the same timers again; cancelling a
        // stopped CountDownTimer only removes pending messages.
        for (CountDownTimer t : timers) {
            t.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Second pass over the same list, for the case where the fragment is destroyed without
        // this view teardown running first.
        for (CountDownTimer t : timers) {
            t.cancel();
        }
    }

    /**
     * Runs only for activity type 4. It splits the start time into a date label and a time label,
     * then starts handleCountTime.
     */
    private void handleActivity4(GoodsDetailModel goodsDetailModel) {
        Integer activityType = goodsDetailModel.getActivityType();
        if (activityType != null && activityType == 4) {
            layoutActivityOnSale.setVisibility(View.VISIBLE);

            String startTime = goodsDetailModel.getStartTime();
            // The pattern has no year, but only the month, day and time are formatted back out, so
            // the missing year never shows.
            SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm:ss");
            try {
                Date date = formatter.parse(startTime);
                SimpleDateFormat formatter1 = new SimpleDateFormat("MM月dd日");
                textActivityOnSaleDate.setText(formatter1.format(date));
                SimpleDateFormat formatter2 = new SimpleDateFormat("HH:mm:ss");
                textActivityOnSaleTime.setText(formatter2.format(date) + "  开售");
            } catch (ParseException e) {
                // On a parse failure both labels keep their previous text, and the countdown below
                // still starts.
                e.printStackTrace();
            }


            handleCountTime(goodsDetailModel);

        } else {

            layoutActivityOnSale.setVisibility(View.GONE);

        }
    }

    /**
     * 设置活动
     *
     * @param activityType
     */
    private void setActivityTypeViewXianshi(Integer activityType) {
        if (activityType != null) {
            // Types 0, 1, 2, 4, 6, 7 and 8 have their own cases, and every other value takes the
            // default. Later handlers for types 4, 6, 7 and 8 set their own blocks again after
            // this.
            switch (activityType) {
                case 0://普通商品
                    layoutCommon.setVisibility(View.VISIBLE);
                    layoutActivityNotStart.setVisibility(View.GONE);
                    layoutActivityStart.setVisibility(View.GONE);
                    layoutActivityOnSale.setVisibility(View.GONE);
                    layoutGroupRule.setVisibility(View.GONE);
                    layoutActivityGroup.setVisibility(View.GONE);
                    layoutActivityJuhuasuan.setVisibility(View.GONE);
                    layout_activity_juhuasuan8.setVisibility(View.GONE);

                    break;
                case 1://活动未开始
                    layoutCommon.setVisibility(View.GONE);
                    layoutActivityNotStart.setVisibility(View.VISIBLE);
                    layoutActivityStart.setVisibility(View.GONE);
                    layoutGroupRule.setVisibility(View.GONE);
                    layoutActivityOnSale.setVisibility(View.GONE);
                    layoutActivityGroup.setVisibility(View.GONE);
                    layoutActivityJuhuasuan.setVisibility(View.GONE);
                    layout_activity_juhuasuan8.setVisibility(View.GONE);

                    break;
                case 2://活动已开始
                    layoutCommon.setVisibility(View.GONE);
                    layoutActivityNotStart.setVisibility(View.GONE);
                    layoutGroupRule.setVisibility(View.GONE);
                    layoutActivityStart.setVisibility(View.VISIBLE);
                    layoutActivityOnSale.setVisibility(View.GONE);
                    layoutActivityJuhuasuan.setVisibility(View.GONE);
                    layout_activity_juhuasuan8.setVisibility(View.GONE);

                    break;
                case 4://待开售
                    layoutCommon.setVisibility(View.GONE);
                    layoutActivityNotStart.setVisibility(View.GONE);
                    layoutActivityStart.setVisibility(View.GONE);
                    layoutActivityOnSale.setVisibility(View.VISIBLE);
                    layoutActivityGroup.setVisibility(View.GONE);
                    layoutGroupRule.setVisibility(View.GONE);
                    layoutActivityJuhuasuan.setVisibility(View.GONE);
                    layout_activity_juhuasuan8.setVisibility(View.GONE);

                    break;
                case 6://拼团
                    layoutActivityGroup.setVisibility(View.VISIBLE);
                    layoutGroupRule.setVisibility(View.VISIBLE);
                    layoutCommon.setVisibility(View.GONE);
                    layoutActivityNotStart.setVisibility(View.GONE);
                    layoutActivityStart.setVisibility(View.GONE);
                    layoutActivityOnSale.setVisibility(View.GONE);
                    layoutActivityJuhuasuan.setVisibility(View.GONE);
                    layout_activity_juhuasuan8.setVisibility(View.GONE);

                    break;
                // Shows only the type 7 block; handleActivity7 later fills its prices and
                // countdown.
                case 7:
                    layoutCommon.setVisibility(View.GONE);
                    layoutGroupRule.setVisibility(View.GONE);
                    layoutActivityStart.setVisibility(View.GONE);
                    layoutActivityNotStart.setVisibility(View.GONE);
                    layoutActivityOnSale.setVisibility(View.GONE);
                    layoutActivityGroup.setVisibility(View.GONE);
                    layoutActivityJuhuasuan.setVisibility(View.VISIBLE);
                    layout_activity_juhuasuan8.setVisibility(View.GONE);

                    break;
                // Shows only the type 8 block; handleActivity8 later fills its prices and
                // start-time label.
                case 8:
                    layout_activity_juhuasuan8.setVisibility(View.VISIBLE);
                    layoutCommon.setVisibility(View.GONE);
                    layoutActivityStart.setVisibility(View.GONE);
                    layoutActivityNotStart.setVisibility(View.GONE);
                    layoutActivityOnSale.setVisibility(View.GONE);
                    layoutGroupRule.setVisibility(View.GONE);
                    layoutActivityGroup.setVisibility(View.GONE);
                    layoutActivityJuhuasuan.setVisibility(View.GONE);

                    break;
                // Types 3, 5 and any value without a case show the ordinary layout.
                default:
                    layoutCommon.setVisibility(View.VISIBLE);
                    layoutActivityJuhuasuan.setVisibility(View.GONE);
                    layoutGroupRule.setVisibility(View.GONE);
                    layoutActivityStart.setVisibility(View.GONE);
                    layoutActivityNotStart.setVisibility(View.GONE);
                    layoutActivityOnSale.setVisibility(View.GONE);
                    layoutActivityGroup.setVisibility(View.GONE);


            }
        } else {
            // A null type is treated like an ordinary product.
            layoutCommon.setVisibility(View.VISIBLE);
            layoutActivityStart.setVisibility(View.GONE);
            layoutActivityNotStart.setVisibility(View.GONE);
            layoutActivityOnSale.setVisibility(View.GONE);
            layoutActivityGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Started from setLimitedActivity for every product with a positive start time; ticks write to
     * the four xianshi views.
     */
    private void handleCountTimeActivityXianShi(GoodsDetailModel goodsDetailModel) {
        Long startTimeLong = goodsDetailModel.getStartTimeLong();
        if (startTimeLong != null && startTimeLong > 0) {
            Long time = startTimeLong * 1000;
            // 初始化计时器(毫秒时间，每次计时间隔)
            timer = new CountDownTimer(time, 1000) {
                @Override
                //每隔1秒后调用
                public void onTick(long millisUntilFinished) {
                    //每隔1秒后所要做的事
                    CommonUtils.getDatePoor(millisUntilFinished, textDayXianShi, textHourXianShi, textMinuteXianShi, textSecondXianShi);
                }

                @Override
                //倒计时结束后所要做的事
                public void onFinish() {
                    Log.e("SplachActivity", "onFinish");
                }
            };
            timers.add(timer.start());//启动定时器
        }
    }

    /**
     * 设置限时活动的价格与开始时间
     *
     * @param goodsDetailModel
     */
    private void setLimitedActivity(GoodsDetailModel goodsDetailModel) {
        // Fills both limited-time blocks for every product, whatever its type; only types 1 and 2
        // make these blocks visible.
        textNotStartPrice.setText("¥" + goodsDetailModel.getSellPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
        textActivitYuanlaiPrice.setText("¥" + goodsDetailModel.getSellPrice().setScale(2, BigDecimal.ROUND_HALF_UP));

        BigDecimal bigDecimal = goodsDetailModel.getActivityPrice();
        if (bigDecimal != null) {
            textActivityPrice.setText("¥" + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));
            textActivityEndPrice.setText("¥" + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));
            CommonUtils.setTextFonts(textActivityEndPrice, activity);
            CommonUtils.setTextFonts(textActivityPrice, activity);
            CommonUtils.setTextFonts(textNotStartPrice, activity);
            CommonUtils.setTextFonts(textActivitYuanlaiPrice, activity);
            // The sell price is struck through only when an activity price exists to stand beside
            // it.
            textActivitYuanlaiPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        }
        String startTime = goodsDetailModel.getStartTime();
        // The suffix is added only to a non-empty time, so a missing time leaves the label blank.
        if (!TextUtils.isEmpty(startTime)) {
            startTime = startTime + " 开始";
        }
        textActivityStartTime.setText(startTime);
        // This runs for any product with a positive start time, so a type 4 product runs two
        // timers: this one and the one from handleCountTime.
        handleCountTimeActivityXianShi(goodsDetailModel);

    }

    /**
     * 设置购买后出现的已选数据
     * 如果都不存在就隐藏横线
     */
    private void setSelectedData(GoodsDetailModel goodsDetailModel) {
        //仓库
        GoodsDetailModel.AttributeModel warehouse = goodsDetailModel.getWarehouse();
        //规格
        List<GoodsDetailModel.AttributeModel> productAttributeList = goodsDetailModel.getProductAttributeList();
        // Sets the warehouse row, the attribute row and the divider. Example: no warehouse and one
        // attribute hide the warehouse row but show the attribute row and the divider.
        if (warehouse == null) {
            layoutWareHouse.setVisibility(View.GONE);
        } else {
            layoutWareHouse.setVisibility(View.VISIBLE);
        }
        //如果规格为空，不显示选择
        if (productAttributeList == null || productAttributeList.size() == 0) {
            layoutSelectAttribute.setVisibility(View.GONE);
        } else {
            layoutSelectAttribute.setVisibility(View.VISIBLE);
        }

        //控制横线显隐---如果仓库与规格任然有一个存在  显示横线
        if (warehouse != null || (productAttributeList != null && productAttributeList.size() > 0)) {
            viewLine.setVisibility(View.VISIBLE);
        } else {
            viewLine.setVisibility(View.GONE);
        }

        // An empty selection text leaves the previous text in place instead of clearing it.
        if (!TextUtils.isEmpty(goodsDetailModel.getSelectStr())) {
            textChoiced.setText(goodsDetailModel.getSelectStr());
        }
        if (warehouse != null) {
            List<GoodsDetailModel.ValueStatusModel> valueList = warehouse.getValueList();
            // Warehouse values scroll horizontally, and tapping any of them opens the same
            // host-activity dialog as the row itself.
            if (valueList != null && valueList.size() > 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerViewWareHouse.setLayoutManager(layoutManager);
                WareHouseAdapter adapter = new WareHouseAdapter(valueList);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ((GoodsDetailActivity) activity).showAddShopCarDialog(view, 3);
                    }
                });
                recyclerViewWareHouse.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

        }
    }


    @Override
    public void getCanTickList(BaseModel<List<CouponModel>> canTicketListData) {
    }

    @Override
    public void getTicketSuccess(BaseModel<String> model) {
        // Shows a success toast, then requests the coupon list again so the open dialog is rebuilt
        // from the new reply.
        ToastUtils.showMsg("领取成功");
        requesetBottomCouponDialog();
    }

    @Override
    public void getGoodsDetailH5DataSuccess(BaseModel<String> model) {
        // Null or empty HTML loads nothing; see loadHtmlData.
        loadHtmlData(model.getData());
    }

    @Override
    public void getGoodsGroupDialogListData(BaseModel<List<GroupGoodsDetailModel>> model) {
        // The dialog opens only for a non-empty list.
        showBottomDialogGroup(model.getData());
    }

    @Override
    public void getCouponDetailItemSuccess(BaseModel<CouponDetailItemModel> model) {
        // The first list fills the claimable section and the second fills the footer section
        // without claim buttons.
        showBottomDialogCoupon(model.getData().getCanReceiveList(), model.getData().getAlredayReceiveList());
    }

    private void setSeedingListData(GoodsDetailModel goodsDetailModel) {
    }

    /**
     * GoodsFragmentPresenter sends none of the following requests, so these callbacks never come.
     */
    @Override
    public void noticeTimesGoodsSuccess(BaseModel<String> model) {
    }

    @Override
    public void selectPromotionListSuccess(BaseModel<String> model, PromotionModel selectPromotionModel) {
    }

    @Override
    public void getPromotionListSuccess(BaseModel<List<PromotionModel>> model) {
    }

    @Override
    public void getGoodsBrandListSuccess(BaseModel<List<BrandDetailModel>> model) {
    }

    @Override
    public void showSelectComments(BaseModel<GoodsSelectCommentsModel> model) {
    }

    @Override
    public void getWareHouseExplainListSuccess(BaseModel<List<WareHouseModel>> model) {
    }

    @Override
    public void collectionGoodsSuccess(BaseModel<String> model) {
    }

    @Override
    public void deleteCollectionSuccess(BaseModel<String> model) {
    }

}
