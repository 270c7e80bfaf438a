package com.ixriria.aumall.modules.home_me.me;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.MainActivity;
import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.Live.activity.LivingSquareActivity;
import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity;
import com.ixriria.aumall.modules.home.newhome.m.AppHomeNewPhotoModel;
import com.ixriria.aumall.modules.home.newhome.m.HomeMorePhotoModel;
import com.ixriria.aumall.modules.home.newhome.m.ImageUnifyModel;
import com.ixriria.aumall.modules.home_found.matter.MatterActivity;
import com.ixriria.aumall.modules.home_found.seeding.falls.activity.SeedingVipCenterActivity;
import com.ixriria.aumall.modules.home_me.address.MyAddressActivity;
import com.ixriria.aumall.modules.home_me.binding_phone.BindingPhoneActivity;
import com.ixriria.aumall.modules.home_me.collect.CollectionActivity;
import com.ixriria.aumall.modules.home_me.coupon.CouponActivity;
import com.ixriria.aumall.modules.home_me.coupon.ShopCouponActivity;
import com.ixriria.aumall.modules.home_me.fans.FansActivity;
import com.ixriria.aumall.modules.home_me.fans.FocusActivity;
import com.ixriria.aumall.modules.home_me.finance_manager.FinanceManagerActivity;
import com.ixriria.aumall.modules.home_me.login.RegisterLoginActivity;
import com.ixriria.aumall.modules.home_me.me.activity.BrowseRecordsActivity;
import com.ixriria.aumall.modules.home_me.me.activity.MyCenterActivity;
import com.ixriria.aumall.modules.home_me.me.adapter.MeAdapter;
import com.ixriria.aumall.modules.home_me.me.adapter.MeLogisticsPagerAdapter;
import com.ixriria.aumall.modules.home_me.me.m.AppMeServiceIconVo;
import com.ixriria.aumall.modules.home_me.me.m.UserModel;
import com.ixriria.aumall.modules.home_me.me.p.MePresenter;
import com.ixriria.aumall.modules.home_me.me.v.MeView;
import com.ixriria.aumall.modules.home_me.message_new.MessageNewActivity;
import com.ixriria.aumall.modules.home_me.mine_group_booking.MineGroupBookingActivity;
import com.ixriria.aumall.modules.home_me.setting.RelevanceInviteActivity;
import com.ixriria.aumall.modules.home_me.setting.SettingActivity;
import com.ixriria.aumall.modules.home_me.share_app.CreatePosterActivity;
import com.ixriria.aumall.modules.home_me.store.StoreIntroActivity;
import com.ixriria.aumall.modules.home_shop_cart.gift.GiftShopCartActivity;
import com.ixriria.aumall.modules.im.IMTotalActivity;
import com.ixriria.aumall.modules.order.a_refund_after.RefundAfterListActivity;
import com.ixriria.aumall.modules.order.mine_orders.MyOrdersActivity;
import com.ixriria.aumall.modules.order.post_comment.MyCommentActivity;
import com.ixriria.aumall.utils.ActionCallback;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.UnicornUtils;
import com.ixriria.aumall.view.VerticalViewPager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.noober.background.drawable.DrawableCreator;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the signed-in user's profile, counters, service grid, banners and rotating logistics
 * pager. All of it is redrawn from one UserModel each time the presenter calls
 * getUserInfo(BaseModel).
 */
public class MeFragment extends BaseFragment<MePresenter> implements MeView {
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.text_message_num)
    TextView textMessageNum;
    @BindView(R.id.image_sign_status)
    ImageView imageSignStatus;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_bg)
    ImageView ivBg;

    /**
     * Created with the looper of the thread that builds the fragment. The rotation Runnables it
     * posts run on that looper.
     */
    private Handler timeHandler = new Handler();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregister the unread listener and cancel the pending rotation Runnable. The Runnable
        // reposts itself and would otherwise keep touching the pager.
        addUnreadCountChangeListener(false);
        timeHandler.removeCallbacksAndMessages(null);
    }

    MeAdapter meAdapter;
    /**
     * Creates a new adapter on every refresh and reinstalls the pull-to-refresh listener. Grid
     * clicks are checked in a fixed order: the title that opens SettingActivity needs neither
     * association nor login. Any other item first requires getIsGuanLian() != 0, then a stored
     * token, and only then reaches the switch.
     */
    private void setData(UserModel userModel) {
        List<AppMeServiceIconVo> serviceIconVos = userModel.getAppMeServiceIconVoList();
        meAdapter = new MeAdapter(serviceIconVos,userModel.getIsGuanLian());
        meAdapter.setServiceNum(serviceUnreadCount);
        meAdapter.setOnItemClickListener((adapter, view, position) -> {
            String title = serviceIconVos.get(position).getTitle();
            if (title.equals("设置")) {
                if (userModel != null) {
                    SettingActivity.launchActivity(activity);
                } else {
                    RegisterLoginActivity.launchActivity(activity);
                }
                return;
            }
            // Users with association status 0 are sent to the invite screen before the login check
            // is applied.
            if (userModel.getIsGuanLian() == 0) {
                RelevanceInviteActivity.launchActivity(activity);
                return;
            }
            if (TextUtils.isEmpty(SPUtils.getToken())){
                RegisterLoginActivity.launchActivity(activity);
                return;
            }

            switch (title) {
                case "手机号绑定":
                    String mobile = userModel.getMobile();
                    String areaCode = userModel.getAreaCode();
                    BindingPhoneActivity.launchActivity(activity, mobile, areaCode);
                    break;
                case "设置":
                    if (userModel != null) {
                        SettingActivity.launchActivity(activity);
                    } else {
                        RegisterLoginActivity.launchActivity(activity);
                    }
                    break;
                case "财务管理":
                    startActivity(FinanceManagerActivity.class);
                    break;
                case "消息中心":
                    MessageNewActivity.launchActivity(activity);
                    break;
                case "笔记发布":
                    MatterActivity.launchActivity(activity);
                    break;
                case "地址管理":
                    MyAddressActivity.launchActivity(activity);
                    break;
                case "优享码":
                    CreatePosterActivity.launchActivity(activity,userModel.getCode());
                    break;
                case "客服中心":{
                    String help_url = "http://h5.shop.example/app/index.html#/pages/help/help";
                    CommonWebViewActivity.launchActivity(activity, help_url);
                    break;
                }
                case "我的仓库":
                    GiftShopCartActivity.launchActivity(activity);
                    break;
                case "我的积分":
                    if (userModel != null) {
                        String point_url = String.format("https://h5.shop.example/app/index.html#/pages/pointsMall/pointsMall?token=%s", SPUtils.getToken());
                        CommonWebViewActivity.launchActivity(activity, point_url);
                    } else {
                        RegisterLoginActivity.launchActivity(activity);
                    }
                    break;
                case "百团大战":
                    MineGroupBookingActivity.launchActivity(activity);
                    break;
                case "我的团队":
                    IMTotalActivity.Companion.launchActivity(activity);
                    break;
                case "我的评论":
                    MyCommentActivity.launchActivity(activity);
                    break;
                case "直播广场":
                    LivingSquareActivity.launchActivity(activity,LivingSquareActivity.class,null);
                    break;
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        recyclerView.setAdapter(meAdapter);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh uses loadType 1, while initial and login-triggered loads use 0.
            getUserInfo(1);
        });
    }


    /**
     * Runs the action only when a token is stored. Otherwise it opens the login screen and drops
     * the action.
     */
    private void tokenIsEmptyToLogin(ActionCallback actionCallback) {
        if (TextUtils.isEmpty(SPUtils.getToken())) {
            RegisterLoginActivity.launchActivity(activity);
            return;
        }
        actionCallback.action();
    }

    /**
     * Rebinds every click target on each refresh, so the lambdas always capture the latest
     * userModel. It does nothing while rootView is null.
     */
    private void setViewListener(UserModel userModel) {
        if (rootView == null) {
            return;
        }
        LinearLayout layoutTuihuo = rootView.findViewById(R.id.layout_tuihuo);
        layoutTuihuo.setOnClickListener(v -> {
            RefundAfterListActivity.launchActivity(activity);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        LinearLayout layoutDsh = rootView.findViewById(R.id.layout_dsh);
        layoutDsh.setOnClickListener(v -> {
            tokenIsEmptyToLogin(() -> MyOrdersActivity.launchActivity(activity, "待收货"));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        LinearLayout layoutToComment = rootView.findViewById(R.id.layout_to_comment);
        layoutToComment.setOnClickListener(v -> {
            tokenIsEmptyToLogin(() -> MyOrdersActivity.launchActivity(activity, "待评价"));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        LinearLayout layoutDfh = rootView.findViewById(R.id.layout_dfh);
        layoutDfh.setOnClickListener(v -> {
            tokenIsEmptyToLogin(() -> MyOrdersActivity.launchActivity(activity, "待发货"));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        LinearLayout layoutDfk = rootView.findViewById(R.id.layout_dfk);
        layoutDfk.setOnClickListener(v -> {
            tokenIsEmptyToLogin(() -> MyOrdersActivity.launchActivity(activity, "待付款"));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ViewGroup layoutOrder = rootView.findViewById(R.id.layout_order);
        layoutOrder.setOnClickListener(v -> {
            tokenIsEmptyToLogin(() -> MyOrdersActivity.launchActivity(activity, "All"));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ImageView imageHead = rootView.findViewById(R.id.image_head);
        imageHead.setOnClickListener(v -> {
            // When the find section is turned off, the avatar click is still tracked but navigates
            // nowhere.
            if(!IsShowFind()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            SeedingVipCenterActivity.launchActivity(activity, userModel.getUserId(), userModel.getUsername());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        View layoutMoney = rootView.findViewById(R.id.layout_money);
        layoutMoney.setOnClickListener(v -> {
            gotoFinanceActivity(userModel);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ViewGroup layoutMessageNumRela = rootView.findViewById(R.id.layout_message_num_rela);
        layoutMessageNumRela.setOnClickListener(v -> {
            MessageNewActivity.launchActivity(activity);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        LinearLayout layoutSignIn = rootView.findViewById(R.id.ll_sign_in);
        TextView textSignIn = rootView.findViewById(R.id.text_sign_in);
        // The sign-in tint is applied only when a color is given. Otherwise the layout keeps its
        // XML styling.
        if (!TextUtils.isEmpty(userModel.getColor())) {
            layoutSignIn.setBackground(getTextViewBackgroundDrawable(userModel));
            textSignIn.setTextColor(Color.parseColor(userModel.getColor()));
        }
        ImageView imageSignIn = rootView.findViewById(R.id.iv_sign_in);
        ImageLoader.displayImage(context,userModel.getMeSignPic(),imageSignIn);
        layoutSignIn.setOnClickListener(v -> {
            String url = String.format("https://h5.shop.example/app/index.html?token=%s#/pages/activityCalendar/activityCalendar", SPUtils.getToken());
            CommonWebViewActivity.launchActivity(activity, url);
            // Hides the unsigned marker as soon as the calendar opens, without waiting for the
            // next refresh.
            imageSignStatus.setVisibility(View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        View layoutCollection = rootView.findViewById(R.id.layout_collection);
        layoutCollection.setOnClickListener(v -> {
            tokenIsEmptyToLogin(() -> {
                CollectionActivity.launchActivity(activity);
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        View layoutFoot = rootView.findViewById(R.id.layout_foot);
        layoutFoot.setOnClickListener(v -> {
            tokenIsEmptyToLogin(() -> {
                BrowseRecordsActivity.launchActivity(activity);
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        View layoutLike = rootView.findViewById(R.id.layout_like);
        layoutLike.setOnClickListener(v -> {
            tokenIsEmptyToLogin(() -> {
                SeedingVipCenterActivity.launchActivity(activity, userModel.getUserId(), userModel.getUsername());
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        View layoutFans = rootView.findViewById(R.id.layout_fans);
        layoutFans.setOnClickListener(v -> {
            tokenIsEmptyToLogin(() -> {
                FansActivity.launchActivity(activity, userModel.getUserId(), FansActivity.class);
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        View layoutFocus = rootView.findViewById(R.id.layout_focus);
        layoutFocus.setOnClickListener(v -> {
            tokenIsEmptyToLogin(() -> {
                FocusActivity.launchActivity(activity, userModel.getUserId(), FocusActivity.class);
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        View layoutDynamic = rootView.findViewById(R.id.layout_dynamic);
        layoutDynamic.setOnClickListener(v -> {
            tokenIsEmptyToLogin(() -> {
                SeedingVipCenterActivity.launchActivity(activity, userModel.getUserId(), userModel.getUsername());
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        View layoutPoint = rootView.findViewById(R.id.layout_point);
        layoutPoint.setOnClickListener(v -> {
            tokenIsEmptyToLogin(() -> {
                String url = String.format("https://h5.shop.example/app/index.html#/pages/pointsMall/pointsMall?token=%s", SPUtils.getToken());
                CommonWebViewActivity.launchActivity(activity, url);
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        View textPoint = rootView.findViewById(R.id.text_update_vip);
        textPoint.setOnClickListener(v -> {
            tokenIsEmptyToLogin(() -> {
                String url = "https://h5.shop.example/app/index.html#/pages/pointsMall/pointsCenter";
                CommonWebViewActivity.launchActivity(activity, url);
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        View layoutCoupon = rootView.findViewById(R.id.layout_coupon);
        layoutCoupon.setOnClickListener(v -> {
            tokenIsEmptyToLogin(() -> {
                CouponActivity.launchActivity(activity);
            });

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        View layoutShopCoupon = rootView.findViewById(R.id.layout_shop_coupon);
        layoutShopCoupon.setOnClickListener(v -> {
            tokenIsEmptyToLogin(() -> {
                ShopCouponActivity.launchActivity(activity);
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        logisticsViewPager =rootView.findViewById(R.id.logistics_viewpager);
    }

    private VerticalViewPager logisticsViewPager;
    /**
     * Rebuilds one MeLogisticsFragment per order number with a fresh adapter. A null or empty list
     * hides the pager. logisticsViewPager is only assigned at the end of setViewListener, so that
     * call must run first.
     */
    private void initLogisticsView(ArrayList<String> orderNOs){
        if (orderNOs == null||orderNOs.isEmpty()){
            logisticsViewPager.setVisibility(View.GONE);
            return;
        }
        logisticsFragments.clear();
        logisticsViewPager.setVisibility(View.VISIBLE);
        for (String orderNo:orderNOs
             ) {
            logisticsFragments.add(MeLogisticsFragment.getInstance(orderNo,orderNOs));
        }
        MeLogisticsPagerAdapter pagerAdapter = new MeLogisticsPagerAdapter(getChildFragmentManager(), logisticsFragments);
        logisticsViewPager.setAdapter(pagerAdapter);

        // Drop any pending rotation before scheduling a new one. Otherwise each refresh would
        // start another loop and the pager would advance several times per interval.
        timeHandler.removeCallbacksAndMessages(null);
        // A single page needs no rotation.
        if (logisticsFragments.size()>1) {
            scheduler(logisticsFragments.size());
        }
    }

    /**
     * Rotates the logistics pager every 5000 ms, wrapping from the last page back to 0. With
     * itemCount 3 it goes 0→1→2→0. Each run reposts itself, so the loop continues until
     * timeHandler is cleared here in initLogisticsView or in onDestroy.
     */
    private void scheduler(int itemCount){
        timeHandler.postDelayed(() -> {
            int currentPosition = logisticsViewPager.getCurrentItem();
            int newPosition = currentPosition == itemCount-1 ? 0 : currentPosition + 1;
            logisticsViewPager.setCurrentItem(newPosition,true);
            scheduler(itemCount);
        }, 5000);
    }

    private List<BaseFragment> logisticsFragments = new ArrayList<>();

    /**
     * Association status 0 is checked before login, matching the grid's order.
     */
    private void gotoFinanceActivity(UserModel userModel) {
        if (userModel.getIsGuanLian() == 0) {
            RelevanceInviteActivity.launchActivity(activity);
            return;
        }

        if (!TextUtils.isEmpty(SPUtils.getToken()) && userModel != null) {
            startActivity(FinanceManagerActivity.class);
        } else {
            RegisterLoginActivity.launchActivity(activity);
        }
    }

    @Override
    public void lazyInitData() {
        getUserInfo(0);
    }

    /**
     * The unread count can arrive before any UserModel has been loaded. Until setData creates
     * meAdapter, the count is only remembered.
     */
    private int serviceUnreadCount;

    private UnreadCountChangeListener listener = new UnreadCountChangeListener() {
        @Override
        public void onUnreadCountChange(int i) {
            serviceUnreadCount = i;
            if(meAdapter==null)return;
            meAdapter.setServiceNum(i);
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the removal in onDestroy, so that the listener is not left registered with
        // Unicorn.
        addUnreadCountChangeListener(true);


        getUserInfo(0);
        handleShowFind();
    }


    private void handleShowFind(){
        if (rootView==null) return;
        ViewGroup layoutFound = rootView.findViewById(R.id.layout_find);
        if (IsShowFind()){
            layoutFound.setVisibility(View.VISIBLE);
        } else {
            layoutFound.setVisibility(View.GONE);
        }
    }

    /**
     * Defaults to true when "is_show_find" has never been written.
     */
    private boolean IsShowFind(){
        return SPUtils.getInstance(activity).getBoolean("is_show_find",true);
    }

    /**
     * Required for the LoginSuccess subscription to receive events.
     */
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * String events delivered on the main thread. Login or payment success reloads with loadType
     * 0, and "need_refresh_user" reloads with loadType 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginSuccess(String message){
        if ("login_success".equals(message)||"pay_success".equals(message)){
            getUserInfo(0);
        } else if ("need_refresh_user".equals(message)) {
            // Calls the presenter directly, so this refresh ignores the "login_flag1" suppression
            // in getUserInfo(int).
            presenter.getUserInfo(1);
        }
    }

    /**
     * Requests user info only when the "login_flag1" preference is empty. The flag is cleared
     * after every call, so a non-empty value suppresses exactly one load.
     */
    private void getUserInfo(int loadType){
        String login_flag1 = SPUtils.getInstance(activity).getString("login_flag1");
        if (TextUtils.isEmpty(login_flag1)) {
            presenter.getUserInfo(loadType);
        }
        SPUtils.getInstance(activity).put("login_flag1","");
    }

    @Override
    protected MePresenter createPresenter() {
        return new MePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }


    @Override
    public boolean isShowLoadingAnim() {
        return false;
    }

    /**
     * The fragment must be hosted by MainActivity for the cast to succeed. The activity badge is
     * updated before the view check, so it changes even when textMessageNum is not bound. The
     * local badge hides at 0 or below, shows 1–99 as the number, and shows "99+" above that, so
     * 150 appears as "99+". unReadNum must be non-null because it is unboxed in the comparisons.
     */
    private void setUnReadNum(UserModel userModel) {
        if (userModel == null) {
            return;
        }
        Integer unReadNum = userModel.getUnReadNum();
        ((MainActivity) activity).setMyCenterReadNum(unReadNum);
        if (textMessageNum == null) {
            return;
        }
        if (unReadNum <= 0) {
            textMessageNum.setVisibility(View.GONE);
        } else if (unReadNum > 0 && unReadNum <= 99) {
            textMessageNum.setText(unReadNum + "");
            textMessageNum.setVisibility(View.VISIBLE);
        } else if (unReadNum > 99) {
            textMessageNum.setText("99+");
            textMessageNum.setVisibility(View.VISIBLE);
        }
    }

    private void cancelRefreshAnim() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
        }
    }

    /**
     * An empty URL keeps the current avatar.
     */
    private void setImageHeadData(String headImageUrl) {
        if (rootView == null) {
            return;
        }
        if (TextUtils.isEmpty(headImageUrl)) {
            return;
        }
        ImageView imageView = rootView.findViewById(R.id.image_head);
        // The same style suffix is appended when the URL is saved to preferences.
        ImageLoader.displayHeadImage(activity, headImageUrl + "?x-oss-process=style/face-middle", imageView);
    }

    /**
     * An empty name keeps whatever text is already shown.
     */
    private void setUserName(String userName) {
        if (rootView == null) {
            return;
        }
        if (TextUtils.isEmpty(userName)) {
            return;
        }
        TextView textUserName = rootView.findViewById(R.id.text_user_name);
        textUserName.setText(userName);
    }

    /**
     * Returns a 9 dp rounded outline with a 1 dp stroke in the user's color, or null when no color
     * is set. Color.parseColor throws IllegalArgumentException for strings it cannot parse, for
     * example a value that is not "#RRGGBB".
     */
    private Drawable getTextViewBackgroundDrawable(UserModel userModel) {
        if (TextUtils.isEmpty(userModel.getColor())) {
            return null;
        }
        return new DrawableCreator.Builder()
                .setCornersRadius(DpUtils.dp2px(9.0f))
                .setStrokeColor(Color.parseColor(userModel.getColor()))
                .setStrokeWidth(DpUtils.dp2px(1.0f))
                .build();
    }

    private void setTextVipClassValue(UserModel userModel) {
        TextView textVipClassValue = rootView.findViewById(R.id.text_vip_class_value);
        if (!TextUtils.isEmpty(userModel.getColor())) {
            textVipClassValue.setTextColor(Color.parseColor(userModel.getColor()));
            textVipClassValue.setBackground(getTextViewBackgroundDrawable(userModel));
        }
        textVipClassValue.setText(userModel.getMemberLevel());
        textVipClassValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonWebViewActivity.launchActivity(activity, "https://h5.shop.example/app/index.html#/pages/pointsMall/pointsCenter");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * The color is applied before the shop-type check. An empty shop type hides the label and
     * leaves no click listener attached.
     */
    private void setTextServiceProviderValue(UserModel userModel) {
        TextView textServiceProviderValue = rootView.findViewById(R.id.text_service_provider_value);
        if (!TextUtils.isEmpty(userModel.getColor())) {
            textServiceProviderValue.setTextColor(Color.parseColor(userModel.getColor()));
            textServiceProviderValue.setBackground(getTextViewBackgroundDrawable(userModel));
        }
        String shopType = userModel.getShopType();
        if (TextUtils.isEmpty(shopType)) {
            textServiceProviderValue.setVisibility(View.GONE);
            return;
        }
        textServiceProviderValue.setVisibility(View.VISIBLE);
        textServiceProviderValue.setText(shopType);
        textServiceProviderValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoServiceProviderWebView(userModel);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * A non-null, non-zero shop count opens the store intro. A null or 0 count opens the upgrade
     * web page with the current token.
     */
    private void gotoServiceProviderWebView(UserModel userModel) {
        if (userModel.getShopNum() != null && userModel.getShopNum() != 0) {
            StoreIntroActivity.Companion.launchActivity(activity);
            return;
        }
        String token = SPUtils.getToken();
        String url = String.format("https://h5.shop.example/app/index.html?token=%s#/pages/upgrade/upgradeAdd", token);
        CommonWebViewActivity.launchActivity(activity, url);
    }

    /**
     * Shows "coin" or "coin/upgrade", for example "120/500", with the slash part omitted once the
     * user is at the top VIP level. The bar's maximum is always the upgrade amount. Both amounts
     * are unboxed, so neither may be null.
     */
    private void setLayoutProgress(UserModel userModel) {
        FrameLayout layoutProgress = rootView.findViewById(R.id.layout_progress);
        layoutProgress.setVisibility(View.VISIBLE);

        Integer coinAmount = userModel.getCoinAmount();
        Integer upgradeCoinAmount = userModel.getUpgradeCoinAmount();
        TextView textProgress = rootView.findViewById(R.id.text_progress);
        StringBuilder builder = new StringBuilder();
        builder.append(coinAmount);
        if (!userModel.isMaxVip()){
            builder.append("/");
            builder.append(upgradeCoinAmount);
        }
        textProgress.setText(builder.toString());

        ProgressBar progressBar = rootView.findViewById(R.id.view_progress);
        progressBar.setMax(upgradeCoinAmount);
        progressBar.setProgress(coinAmount);

        layoutProgress.setOnClickListener(v -> {
            CommonWebViewActivity.launchActivity(activity, "https://h5.shop.example/app/index.html#/pages/pointsMall/pointsCenter");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Integer concatenation shows "null" for a null count rather than throwing.
     */
    private void setTextCouponNum(Integer couponNum) {
        if (rootView == null) {
            return;
        }
        TextView textCouponNum = rootView.findViewById(R.id.text_coupon_nums);
        textCouponNum.setText(couponNum + "");
        CommonUtils.setTextFonts(textCouponNum, context);
    }

    private void setTextShopCouponNum(Integer shopCouponNum) {
        if (rootView == null) {
            return;
        }
        TextView textShopCouponNum = rootView.findViewById(R.id.text_shop_coupon_nums);
        textShopCouponNum.setText(shopCouponNum + "");
        CommonUtils.setTextFonts(textShopCouponNum, context);
    }

    /**
     * An empty amount leaves the previous text in place. Otherwise the amount is shown with a "¥ "
     * prefix.
     */
    private void setTextMoney(String money) {
        if (rootView == null) {
            return;
        }
        if (TextUtils.isEmpty(money)) {
            return;
        }
        TextView textMoney = rootView.findViewById(R.id.text_money);
        textMoney.setText("¥ " + money);
        CommonUtils.setTextFonts(textMoney, context);
    }

    /**
     * toString() throws on a null point, unlike the String.valueOf setters below, which show
     * "null".
     */
    private void setTextPoint(Integer point) {
        if (rootView == null) {
            return;
        }
        TextView textPoint = rootView.findViewById(R.id.text_point);
        textPoint.setText(point.toString());
        CommonUtils.setTextFonts(textPoint, context);
    }

    /**
     * Mirrors profile fields into preferences for use elsewhere. getUserId() must be non-null for
     * toString(). Null text fields are written through String.format as "null", so an area code 86
     * with no mobile is stored as "86 null".
     */
    private void saveUserInfoToSp(UserModel userModel) {
        SPUtils.getInstance(activity).put("shop_type", userModel.getShopType());
        SPUtils.getInstance(activity).put("is_guan_lian", userModel.getIsGuanLian());
        SPUtils.getInstance(activity).put("userName", userModel.getUsername());
        SPUtils.getInstance(activity).put("bind_phone_number", String.format("%s %s", userModel.getAreaCode(), userModel.getMobile()));
        // Stores the same suffixed URL that setImageHeadData loads, so both refer to the same
        // image variant.
        SPUtils.getInstance(activity).put("userHeadIco", userModel.getHeadIco() + "?x-oss-process=style/face-middle");
        SPUtils.getInstance(activity).put("user_vip_clazz", userModel.getMemberLevel());
        SPUtils.getInstance(activity).put("invitation_code",userModel.getCode());
        SPUtils.getInstance(activity).put("userId",userModel.getUserId().toString());
    }

    /**
     * A null count or one at or below 0 hides the badge, and anything else shows the plain number.
     */
    private void setOrderNums(Integer nums, TextView textView) {
        if (textView == null) {
            return;
        }
        if (nums == null||nums <= 0) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(String.valueOf(nums));
    }

    private void setOrderNumsToWaitPay(Integer waitPayOrderNums) {
        if (rootView == null) {
            return;
        }
        TextView textWaitPay = rootView.findViewById(R.id.text_wait_pay);
        setOrderNums(waitPayOrderNums, textWaitPay);
    }

    private void setOrdersNumsToWaitSendGoods(Integer waitSendGoodsOrderNums) {
        if (rootView == null) {
            return;
        }
        TextView textWaitSendGoods = rootView.findViewById(R.id.text_wait_send_goods);
        setOrderNums(waitSendGoodsOrderNums, textWaitSendGoods);
    }

    private void setOrdersNumsToWaitGetGoods(Integer waitGetGoodsOrderNums) {
        if (rootView == null) {
            return;
        }
        TextView textWaitGetGoods = rootView.findViewById(R.id.text_wait_get_goods);
        setOrderNums(waitGetGoodsOrderNums, textWaitGetGoods);
    }

    private void setOrdersNumsToWaitCommentOrder(Integer waitCommentOrderNums) {
        if (rootView == null) {
            return;
        }
        TextView textWaitCommentOrder = rootView.findViewById(R.id.text_wait_comment_order);
        setOrderNums(waitCommentOrderNums, textWaitCommentOrder);
    }

    private void setOrdersNumsToAfterSalesOrder(Integer afterSalesOrderNums) {
        if (rootView == null) {
            return;
        }
        TextView textAfterSales = rootView.findViewById(R.id.text_after_sales);
        setOrderNums(afterSalesOrderNums, textAfterSales);
    }

    /**
     * String.valueOf on a null Integer shows "null".
     */
    private void setTextLikeNums(Integer likeNums) {
        if (rootView == null) {
            return;
        }
        TextView textLike = rootView.findViewById(R.id.text_like);
        textLike.setText(String.valueOf(likeNums));
        CommonUtils.setTextFonts(textLike, activity);
    }

    private void setTextFansNum(Integer fansNum) {
        if (rootView == null) {
            return;
        }
        TextView textFans = rootView.findViewById(R.id.text_fans);
        textFans.setText(String.valueOf(fansNum));
        CommonUtils.setTextFonts(textFans, activity);
    }

    private void setTextFocusOnNum(Integer focusNum) {
        if (rootView == null) {
            return;
        }
        TextView textFocusOn = rootView.findViewById(R.id.text_focus_on);
        textFocusOn.setText(String.valueOf(focusNum));
        CommonUtils.setTextFonts(textFocusOn, activity);
    }

    private void setTextDynamic(Integer dynamicNum) {
        if (rootView == null) {
            return;
        }
        TextView textDynamic = rootView.findViewById(R.id.text_dynamic);
        textDynamic.setText(String.valueOf(dynamicNum));
        CommonUtils.setTextFonts(textDynamic, activity);
    }

    private void setTextCollectionNum(Integer collectionNum) {
        if (rootView == null) {
            return;
        }
        TextView textCollectionNum = rootView.findViewById(R.id.text_collection_num);
        textCollectionNum.setText(String.valueOf(collectionNum));
        CommonUtils.setTextFonts(textCollectionNum, activity);
    }

    private void setTextFootNum(Integer footNum) {
        if (rootView == null) {
            return;
        }
        TextView textFootNum = rootView.findViewById(R.id.text_zuji_num);
        textFootNum.setText(String.valueOf(footNum));
        CommonUtils.setTextFonts(textFootNum, activity);
    }

    /**
     * A null signature is passed straight to setText. Tapping it opens MyCenterActivity.
     */
    private void setTextIdiograph(String idiograph) {
        if (rootView == null) {
            return;
        }
        TextView textIdiograph = rootView.findViewById(R.id.text_idiograph);
        textIdiograph.setText(idiograph);
        textIdiograph.setOnClickListener(v -> {
            MyCenterActivity.launchActivity(activity);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void handleImageSignStatus(boolean show) {
        if (show) {
            imageSignStatus.setVisibility(View.VISIBLE);
        } else {
            imageSignStatus.setVisibility(View.GONE);
        }
    }

    private void addUnreadCountChangeListener(boolean add) {
        Unicorn.addUnreadCountChangeListener(listener, add);
    }

    /**
     * Redraws the whole screen from the returned model. model.getData() must be non-null, since
     * the helpers below read from it directly. setViewListener has to come before
     * initLogisticsView because it looks up the pager that initLogisticsView uses.
     */
    @Override
    public void getUserInfo(BaseModel<UserModel> model) {
        // Stops the pull-to-refresh indicator before any view work.
        cancelRefreshAnim();
        UserModel userModel = model.getData();
        setTextIdiograph(userModel.getIdiograph());
        setTextVipClassValue(userModel);
        setTextServiceProviderValue(userModel);
        setLayoutProgress(userModel);
        setData(userModel);
        setViewListener(userModel);
        saveUserInfoToSp(userModel);
        setTextLikeNums(userModel.getLikeNum());
        setTextFansNum(userModel.getFanNum());
        setTextFocusOnNum(userModel.getAttentionNum());
        setTextDynamic(userModel.getGrassNum());
        setLayoutShopListenerAndNum(userModel);
        setTextCollectionNum(userModel.getFavoriteNum());
        setTextFootNum(userModel.getFootprintNum());
        setTextMoney(userModel.getBalance());
        setTextCouponNum(userModel.getTicketNum());
        setTextShopCouponNum(userModel.getShoppingAccountNum());
        setImageHeadData(userModel.getHeadIco());
        setUserName(userModel.getUsername());
        setTextPoint(userModel.getPoint());
        // The marker shows only when signStatus is 0. getSignStatus() must be non-null because it
        // is unboxed.
        handleImageSignStatus(userModel.getSignStatus()==0);
        handleImageTopBannerData(userModel.getTopShowList());
        handleImageBottomBannerData(userModel.getBottomShowList());
        setOrderNumsToWaitPay(userModel.getDfk());
        setOrdersNumsToWaitSendGoods(userModel.getDfh());
        setOrdersNumsToWaitGetGoods(userModel.getDsh());
        setOrdersNumsToWaitCommentOrder(userModel.getDpj());
        setOrdersNumsToAfterSalesOrder(userModel.getTuihuo());
        setUnReadNum(userModel);

        UnicornUtils.setYSFUserInfo(userModel);

        initLogisticsView(userModel.getOrderNos());
        ImageLoader.displayImage(context,userModel.getMeTopPic(),ivBg);
    }

    /**
     * A null shop count shows as "null". The tap follows the same routing as the service-provider
     * label.
     */
    private void setLayoutShopListenerAndNum(UserModel userModel) {
        if (rootView == null) {
            return;
        }
        TextView storeNum = rootView.findViewById(R.id.text_store_num);
        storeNum.setText(userModel.getShopNum() + "");
        CommonUtils.setTextFonts(storeNum, activity);
        ViewGroup layoutStore = rootView.findViewById(R.id.layout_store);
        layoutStore.setOnClickListener(v -> {
            gotoServiceProviderWebView(userModel);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Reads the pictures from the first picture entry of the first element, which must be a
     * HomeMorePhotoModel. A null or empty outer list returns early and leaves the banner as it
     * was. Only an empty inner list hides it.
     */
    private void handleImageTopBannerData(List<AppHomeNewPhotoModel> bgList) {
        if (rootView == null) {
            return;
        }
        if (bgList == null || bgList.size() == 0) {
            return;
        }
        Banner topBanner = rootView.findViewById(R.id.banner_top);
        List<ImageUnifyModel> topList = bgList.get(0).getPicList().get(0).getPicList();
        if (topList == null || topList.size() == 0) {
            topBanner.setVisibility(View.GONE);
        } else {
            topBanner.setVisibility(View.VISIBLE);
            int rate = 255;
            CommonUtils.setBannerHeight(topList, topBanner, getActivity(), rate);
        }
    }

    /**
     * Same lookup as the top banner. An empty outer list also leaves this banner unchanged.
     */
    private void handleImageBottomBannerData(List<AppHomeNewPhotoModel> bgList) {
        if (rootView == null) {
            return;
        }
        if (bgList == null || bgList.size() == 0) {
            return;
        }
        List<ImageUnifyModel> bottomList = bgList.get(0).getPicList().get(0).getPicList();
        Banner bottomBanner = rootView.findViewById(R.id.banner_bottom);
        if (bottomList == null || bottomList.size() == 0) {
            bottomBanner.setVisibility(View.GONE);
        } else {
            bottomBanner.setVisibility(View.VISIBLE);
            int rate = 255;
            CommonUtils.setBannerHeight(bottomList, bottomBanner, getActivity(), rate);
        }
    }

}
