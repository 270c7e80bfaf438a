/*
 * Hosts five tab fragments (HomeFragment, BrandTypeNewFragment, NewFindFragment, ShopCartFragment,
 * MeFragment) in one container and switches between them by hiding every fragment already added,
 * then showing the chosen one or creating it on first use; currentIndex records which tab is
 * visible. Tab changes come from footer clicks, from string events posted on EventBus and from the
 * showView extra read in onCreate, and each change also updates the footer's selected state and
 * the status bar. Jump data from the launching intent (a VIEW URI's query or the wx_small_json
 * extra) is parsed as JSON and routed either to the me tab or to another screen. Footer icons and
 * text colours come from bundled drawables or from image files and colour entries passed in the
 * intent. The activity also tracks video upload events in a banner, shows a home guide overlay,
 * sets global dialog styling and finishes only on a second back press within two seconds.
 */
package com.ixriria.aumall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.modules.home.newhome.HomeFragment;
import com.ixriria.aumall.modules.home.newhome.m.UserLogoModel;
import com.ixriria.aumall.modules.home_brand.brand_type.BrandTypeNewFragment;
import com.ixriria.aumall.modules.home_found.new_find.NewFindFragment;
import com.ixriria.aumall.modules.home_found.new_find.view.PieProgressBar;
import com.ixriria.aumall.modules.home_found.seeding.m.EventBusVideoUploadMessage;
import com.ixriria.aumall.modules.home_found.seeding.sqlite.SqliteDBHelper;
import com.ixriria.aumall.modules.home_me.me.MeFragment;
import com.ixriria.aumall.modules.home_me.store.StoreDetailActivity;
import com.ixriria.aumall.modules.home_shop_cart.shopcart.ShopCartFragment;
import com.ixriria.aumall.modules.im.netty.ChatNettyManager;
import com.ixriria.aumall.modules.splach.model.BottomAppImgDTO;
import com.ixriria.aumall.utils.ActivitySkipUtils;
import com.ixriria.aumall.utils.ClipboardManagerUtil;
import com.ixriria.aumall.utils.Constant;
import com.ixriria.aumall.utils.DrawableUtil;
import com.ixriria.aumall.utils.GoodsSkipModel;
import com.ixriria.aumall.utils.LayoutKt;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.SensorsDataApiUtil;
import com.ixriria.aumall.utils.ToastUtils;
import com.ixriria.aumall.utils.UnicornUtils;
import com.ixriria.aumall.utils.version_update.UpVersionUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class MainActivity extends BaseActivity<JpushPresenter> {
    /**
     * Bundle entry removed in onCreate and onSaveInstanceState; the tab fragment fields are plain
     * instance fields that start as null in a recreated activity, so fragments restored from that
     * entry would not be tracked and showFragment would add fresh ones beside them.
     */
    private static final String BUNDLE_FRAGMENTS_KEY = "android:support:fragments";

    @Override
    protected boolean isEventBusEnabled() {
        // Returning true marks this activity as EventBus-enabled for the base class; the
        // @Subscribe handlers below only receive events while the activity is registered with
        // EventBus.
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            // Removes any fragment-state entry already in the bundle before the superclass writes
            // its own state.
            outState.remove(BUNDLE_FRAGMENTS_KEY);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the five tab references once the activity is destroyed; the null checks do not
        // change the outcome, since each field ends up null either way.
        if (meFragment != null) {
            meFragment = null;
        }

        if (homeFragment != null) {
            homeFragment = null;
        }

        if (typeFragment != null) {
            typeFragment = null;
        }

        if (shopCartFragment != null) {
            shopCartFragment = null;
        }

        if (mNewFindFragment != null) {
            mNewFindFragment = null;
        }
    }

    /**
     * Only the wx_small_json extra is set; getIntentData reads it for non-VIEW intents and
     * gotoOtherActivity parses it, while the tab falls back to home because showView defaults to
     * 0.
     */
    public static void launchActivity(Activity activity, String wxSmallJson) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("wx_small_json", wxSmallJson);
        activity.startActivity(intent);
    }

    /**
     * is_default_bottom chooses between bundled footer drawables and downloaded image files in
     * setImageHomeBack, and the DTO list supplies the footer text colours used when it is false.
     */
    public static void launchActivity(Context context, boolean isDefaultBottom, ArrayList<BottomAppImgDTO> bottomAppImgDTOS) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("is_default_bottom", isDefaultBottom);
        intent.putExtra("bottom_app_img_dtos", bottomAppImgDTOS);
        context.startActivity(intent);
    }

    /**
     * showView is read only in onCreate: 0 opens home and 2 opens the find tab, while other values
     * leave the tab to be picked by events or clicks.
     */
    public static void launchActivity(Context context, int showView) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("showView", showView);
        context.startActivity(intent);
    }

    public static void launchActivity(Activity activity, Bundle bundle, boolean isDefaultBottom, ArrayList<BottomAppImgDTO> bottomAppImgDTOS) {
        Intent intent = new Intent(activity, MainActivity.class);
        // The bundle's extras are copied first, so the two footer extras written next override any
        // entries with the same keys in the bundle.
        intent.putExtras(bundle);
        intent.putExtra("is_default_bottom", isDefaultBottom);
        intent.putExtra("bottom_app_img_dtos", bottomAppImgDTOS);
        activity.startActivity(intent);
    }

    /**
     * Time of the last first back press in milliseconds; starting at 0 makes the first press
     * always fall outside the two-second window.
     */
    private long exitTime = 0;
    /**
     * One lazily created instance per tab, with showFragment indices 0 home, 1 type, 2 find, 3
     * cart and 4 me; a null field means that tab has not been added to the container yet.
     */
    MeFragment meFragment;
    HomeFragment homeFragment;
    BrandTypeNewFragment typeFragment;
    ShopCartFragment shopCartFragment;
    NewFindFragment mNewFindFragment;

    @BindView(R.id.fragment_container)
    FrameLayout frameLayout;
    @BindView(R.id.foot_bar_home)
    TextView textBarHome;
    @BindView(R.id.foot_bar_me)
    TextView textBarMe;
    @BindView(R.id.foot_bar_trolley)
    TextView textBarTrolley;
    @BindView(R.id.foot_bar_type)
    TextView textBarType;
    @BindView(R.id.foot_bar_seeding)
    TextView textBarSeeding;

    @BindView(R.id.layout_home)
    LinearLayout mLayoutHome;
    @BindView(R.id.layout_faxian)
    LinearLayout mLayoutFaXian;
    @BindView(R.id.image_me)
    ImageView imageMe;
    @BindView(R.id.image_me_red)
    ImageView imageMeRed;
    @BindView(R.id.image_pinpan)
    ImageView imagePanpin;
    @BindView(R.id.image_faxian)
    ImageView imageFaxian;
    @BindView(R.id.image_shop_cart)
    ImageView imageShopCart;
    @BindView(R.id.home_guide_view)
    ConstraintLayout guide_view;
    @BindView(R.id.guide_title)
    TextView guideTitle;
    @BindView(R.id.btn_complete)
    TextView guide_complete;
    @BindView(R.id.btn_no)
    TextView guide_no;

    @BindView(R.id.layout_footer)
    RelativeLayout layoutFooter;
    @BindView(R.id.image_home)
    ImageView imageHome;
    @BindView(R.id.grass_video_result_ralative)
    RelativeLayout mVideoProgressRela;
    @BindView(R.id.grass_video_text)
    TextView mGrassvideoText;
    @BindView(R.id.grass_video_progress)
    PieProgressBar mPieProgressBar;
    @BindView(R.id.grass_video_close)
    ImageView mGrassVideoClose;
    /**
     * Overwritten in setImageHomeBack from the is_default_bottom extra, which also defaults to
     * true.
     */
    private boolean isDefaultBottom = true;
    /**
     * Handler created with the activity, used for delayed work: hiding the upload banner and the
     * clipboard check in onResume.
     */
    private Handler mHandler = new Handler();
    /**
     * Footer icons in tab order 0 to 4; setImageHomeBack relies on this order to match the
     * drawable list and the numbered image files.
     */
    List<ImageView> bottomImageViews = new ArrayList<>();
    /**
     * Last model delivered by onShowGuide, read when the home tab is clicked to decide whether to
     * show the guide.
     */
    private UserLogoModel mUserLogoModel;
    /**
     * -1 means no tab has been shown yet; showFragment sets it to the index it is asked for before
     * committing.
     */
    private int currentIndex = -1;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainLoginOnKeyDown(String event) throws JSONException {
        // Each string event maps to one tab, using the same showFragment, tabSelected and
        // status-bar steps as a click; strings that match no branch are ignored.
        if ("login_on_key_down".equals(event)) {
            showFragment(0);
            tabSelected(textBarHome, imageHome);
            // Unlike the home switch in onCreate, this path also turns on dark status-bar text.
            ImmersionBar.with(this).reset().statusBarDarkFont(true, 0.2f).init();
        } else if ("tiaozhuan_person".equals(event)) {
            gotoMefragment();
        } else if ("tiaozhuan_grass".equals(event)) {
            showFragment(2);
            tabSelected(textBarSeeding, imageFaxian);
            ImmersionBar.with(this).reset().statusBarDarkFont(true, 0.2f).init();
        } else if (Constant.BRAND_HOME.equals(event)) {
            showFragment(1);
            tabSelected(textBarType, imagePanpin);
            ImmersionBar.with(this).reset().statusBarDarkFont(true, 0.2f).init();
        } else if (Constant.HOME_SHOP_CART.equals(event)) {
            showFragment(3);
            tabSelected(textBarTrolley, imageShopCart);
            ImmersionBar.with(this).reset().statusBarDarkFont(true, 0.2f).init();
        } else if ("show_home_guide".equals(event)) {
            // Makes the overlay visible without changing its title or setting the is_home_guide
            // flag.
            guide_view.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowGuide(UserLogoModel model) {
        mUserLogoModel = model;
        // The guide is shown only while the home tab (index 0) is visible and the model carries a
        // non-empty reminder; the model is stored either way, so a later home click can still show
        // it.
        if (currentIndex == 0 && !TextUtils.isEmpty(model.getShopRemind())) {
            guide_view.setVisibility(View.VISIBLE);
            guideTitle.setText(model.getShopRemind());
            // Records that the guide has been shown, which the home click handler checks before
            // showing it again.
            SPUtils.getInstance(activity).put("is_home_guide", true);
        }
    }

    private void gotoMefragment() {
        // Index 4 is the me tab, matching the layout_me click case.
        showFragment(4);
        tabSelected(textBarMe, imageMe);
        ImmersionBar.with(this).reset().statusBarDarkFont(true, 0.2f).init();

    }


    /**
     * 视屏上传情况
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGrassVideoUploadProgress(EventBusVideoUploadMessage messageEvent) {
        // Messages are told apart by their text: progress, start, success and fail; any other text
        // is ignored.
        if ("up_load_grass_video_progress".equals(messageEvent.getMessage())) {
            int progress = messageEvent.getProgress();
            if (mPieProgressBar != null) {
                mPieProgressBar.setProgress(progress);
            }
            // A progress of exactly 100 hides the banner; the success message may show it again in
            // its success state.
            if (progress == 100) {
                mVideoProgressRela.setVisibility(View.GONE);
            }
        } else if ("up_load_grass_video_start".equals(messageEvent.getMessage())) {
            if (mVideoProgressRela != null) {
                // The start message makes the banner visible only if it is currently GONE, then
                // sets the in-progress text, colours, progress pie and close button.
                if (mVideoProgressRela.getVisibility() == View.GONE) {
                    mVideoProgressRela.setVisibility(View.VISIBLE);
                    mVideoProgressRela.setBackgroundColor(Color.parseColor("#fff8f5ee"));
                }
            }
            mGrassvideoText.setTextColor(Color.parseColor("#ffdbc291"));
            mGrassvideoText.setText("视频上传中，请勿关闭软件");
            mPieProgressBar.setVisibility(View.VISIBLE);
            mGrassVideoClose.setVisibility(View.VISIBLE);
        } else if ("up_load_grass_video_suscess".equals(messageEvent.getMessage())) {
            mVideoProgressRela.setVisibility(View.VISIBLE);
            mVideoProgressRela.setBackgroundColor(Color.parseColor("#ffdbc291"));
            mGrassvideoText.setText("恭喜，视频上传成功，等待后台人员审核");
            mGrassvideoText.setTextColor(Color.parseColor("#ffffff"));
            mPieProgressBar.setVisibility(View.GONE);
            mGrassVideoClose.setVisibility(View.GONE);
            // The success banner stays visible for 3000 ms before being hidden; a later start
            // message makes it visible again.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mVideoProgressRela.setVisibility(View.GONE);
                }
            }, 3000);
            SqliteDBHelper sqliteDBHelper =  new SqliteDBHelper(activity);
            // Deletes the local record keyed by the message's uuid once the upload has succeeded.
            sqliteDBHelper.deleteLamp(messageEvent.getUuid());
        } else if ("up_load_grass_video_fail".equals(messageEvent.getMessage())) {
            mVideoProgressRela.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // When the ISFRIST_INPUT_APP preference is true, clipboard parsing in the base class runs
        // 500 ms after the activity resumes rather than inside onResume itself.
        boolean isFrist = SPUtils.getInstance(activity).getBoolean("ISFRIST_INPUT_APP");
        if (isFrist) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((BaseActivity) activity).parseClipContent();
                }
            }, 500);
        }
    }


    @Override
    protected JpushPresenter createPresenter() {
        return new JpushPresenter(this);
    }

    @OnClick({R.id.layout_me,
            R.id.layout_pinpan,
            R.id.layout_shop_cart,
            R.id.grass_video_close})
    public void clickView(View view) {
        // Only the me, brand and cart tabs and the banner close button come through here; home and
        // find clicks go through the listeners set in onCreate.
        switch (view.getId()) {
            case R.id.layout_me:
                showFragment(4);
                tabSelected(textBarMe, imageMe);
                ImmersionBar.with(this).reset().statusBarDarkFont(true, 0.2f).init();
                break;
            case R.id.layout_pinpan:
                showFragment(1);
                tabSelected(textBarType, imagePanpin);
                ImmersionBar.with(this).reset().statusBarDarkFont(true, 0.2f).init();
                break;
            case R.id.layout_shop_cart:
                showFragment(3);
                tabSelected(textBarTrolley, imageShopCart);
                ImmersionBar.with(this).reset().statusBarDarkFont(true, 0.2f).init();
                break;
            case R.id.grass_video_close:
                // Hides only the banner view; it does not stop the upload, so later progress or
                // success events can change the banner again.
                mVideoProgressRela.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 通知栏跳转
     *
     * @param data
     */
    private void gotoOtherActivity(String data) {
        // Covers both null (no wx_small_json extra) and the empty string that getIntentData
        // returns when a URI cannot be read.
        if (TextUtils.isEmpty(data)) {
            return;
        }

        try {
            GoodsSkipModel mGoodsSkipModel = JSON.parseObject(data, GoodsSkipModel.class);
            String type = mGoodsSkipModel.getType();
            // Type "2" opens the me tab in place; every other type, null included, goes to
            // ActivitySkipUtils, which picks the target from the model.
            if (type != null && "2".equals(type)) {
                gotoMefragment();
            } else {
                String value = mGoodsSkipModel.getValue();
                if ("1".equals(value)) {
                    // A value of "1" additionally posts weixin_small_pay_success on EventBus
                    // before navigating, so subscribers see the event before the new screen
                    // starts.
                    EventBus.getDefault().post("weixin_small_pay_success");
                }
                ActivitySkipUtils.gotoActivity(activity, mGoodsSkipModel);
            }
        } catch (Exception e) {
            // Any exception raised while parsing the JSON or navigating is printed and ignored,
            // leaving the current tab unchanged.
            e.printStackTrace();
        }
    }

    private String getIntentData(Intent intent) {
        String data;
        // For a VIEW intent, the URI of the given intent is used. A decode failure yields "",
        // which gotoOtherActivity ignores.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                try {
                    data = decodeBrowserData(uri);
                } catch (Exception e) {
                    e.printStackTrace();
                    data = "";
                }
            } else {
                data = "";
            }

        } else {
            // For any non-VIEW intent the jump data is the wx_small_json extra, which is null when
            // the launcher did not set it.
            data = intent.getStringExtra("wx_small_json");
        }
        return data;
    }

    private String decodeBrowserData(Uri uri) throws UnsupportedEncodingException {
        String decode = URLDecoder.decode(uri.toString(), "UTF-8");
        String query = decode.substring(decode.indexOf("?") + 1);
        // Clears the clipboard content after reading the URI.
        ClipboardManagerUtil.clearClipContent();
        return query;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent for the running instance repeats only the jump routing and the service
        // check; showView and the footer extras are read in onCreate and are not applied here.
        String data = getIntentData(intent);
        gotoOtherActivity(data);
        openServiceActivity(intent);
    }

    private void openServiceActivity(Intent intent) {
        // Called only from onNewIntent; when the extra is present the customer service screen is
        // opened through UnicornUtils.
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")) {
            UnicornUtils.contactService(activity);
            // Replacing the activity's intent with an empty one means later getIntent() calls no
            // longer see this extra.
            setIntent(new Intent());
        }
    }

    private void autoUpDateLoginId() {
        // Without a stored token there is no logged-in user, so nothing is reported.
        if (TextUtils.isEmpty(SPUtils.getToken())) {
            return;
        }

        // 神策数据自动更新userid
        SensorsDataApiUtil.login(SPUtils.getInstance(activity).getString("userId"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Drop saved fragment state so fragments are not restored
        if (savedInstanceState != null) {
            savedInstanceState.remove(BUNDLE_FRAGMENTS_KEY);
        }
        // The fragment-state entry is removed before super.onCreate, because the superclass
        // restores fragments from the bundle it receives.
        super.onCreate(savedInstanceState);
        // 自动更新神策loginId
        autoUpDateLoginId();
        // 跳转逻辑
        String data = getIntentData(getIntent());
        // Routing runs before the tab is chosen: when the jump data has type "2" it sets
        // currentIndex to 4, so the home branch below is skipped and the me tab stays visible.
        gotoOtherActivity(data);

        // 设置背景
        setImageHomeBack();

        int show = getIntent().getIntExtra("showView", 0);
        // Fresh start with no extra: show is 0 and currentIndex is -1, so home is shown with the
        // status bar reset; if routing already chose a tab, currentIndex is no longer -1 and
        // nothing is shown here.
        if (show == 0 && currentIndex == -1) {
            showFragment(0);
            tabSelected(textBarHome, imageHome);
            ImmersionBar.with(this).reset().init();


        } else if (show == 2) {
            showFragment(2);
            tabSelected(textBarSeeding, imageFaxian);
            ImmersionBar.with(this).reset().statusBarDarkFont(true, 0.2f).init();
        }
        // Runs on every onCreate, after the first tab is chosen.
        UpVersionUtil.updateVersion(this);
        // Reports this device's push id to the presenter.
        initJpushResId();
        // Sets global dialog defaults before any dialog from this activity is created.
        setDialogSetting();

        // The home tab gets two callbacks with a 1000 ms argument: the first posts scroll_top on
        // EventBus and the second, logged as a single click, switches to the home tab.
        LayoutKt.setShakeClickListener(mLayoutHome, 1000,
                view -> {
                    EventBus.getDefault().post("scroll_top");
                    return null;
                },
                view -> {
                    Log.d(TAG, "singleClick: ");
                    // Already on home, so the tab switch and the guide check are skipped.
                    if (currentIndex == 0) {
                        return null;
                    }
                    showFragment(0);
                    tabSelected(textBarHome, imageHome);
                    ImmersionBar.with(this).reset().init();

                    // 引导
                    boolean isHomeGuide = SPUtils.getInstance(activity).getBoolean("is_home_guide", false);
                    // The guide shows only once: it needs a model from onShowGuide with a
                    // non-empty reminder, and the is_home_guide flag written next blocks any later
                    // home click from showing it.
                    if (mUserLogoModel != null && !TextUtils.isEmpty(mUserLogoModel.getShopRemind()) && !isHomeGuide) {
                        guide_view.setVisibility(View.VISIBLE);
                        guideTitle.setText(mUserLogoModel.getShopRemind());
                        SPUtils.getInstance(activity).put("is_home_guide", true);
                    }
                    return null;
                });

        LayoutKt.setShakeClickListener(mLayoutFaXian, 1000,
                view -> {
                    // Scrolling to the top applies only while the find tab is visible;
                    // currentIndex 2 can only be set by showFragment(2), which has already created
                    // mNewFindFragment.
                    if (currentIndex != 2) {
                        return null;
                    }

                    mNewFindFragment.scrollTop();
                    return null;
                }, view -> {
                    // Already on the find tab, so nothing changes.
                    if (currentIndex == 2) {
                        return null;
                    }
                    showFragment(2);
                    tabSelected(textBarSeeding, imageFaxian);
                    ImmersionBar.with(this).reset().statusBarDarkFont(true, 0.2f).init();

                    return null;
                });

        // 是否显示发现页面
        presenter.showDiscovery(isShow -> {
            // The presenter's answer is stored in preferences and decides whether the find tab
            // stays in the footer.
            SPUtils.getInstance(activity).put("is_show_find", isShow);
            if (isShow) {
                mLayoutFaXian.setVisibility(View.VISIBLE);
            } else {
                mLayoutFaXian.setVisibility(View.GONE);
            }

            return null;
        });

        // 神策数据禁止引导页点击事件
        guide_view.setOnClickListener(view -> SensorsDataAutoTrackHelper.trackViewOnClick(view));
        // Dismisses the overlay and reports the click to analytics.
        guide_no.setOnClickListener(view -> {
            guide_view.setVisibility(View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        guide_complete.setOnClickListener(view -> {
            // Opens the store detail screen, then hides the overlay so it is gone when the user
            // returns.
            StoreDetailActivity.launchActivity(activity);
            guide_view.setVisibility(View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    private void setImageHomeBack() {
        // Missing extra defaults to true, which selects the bundled drawables.
        isDefaultBottom = getIntent().getBooleanExtra("is_default_bottom", true);
        bottomImageViews.add(imageHome);
        bottomImageViews.add(imagePanpin);
        bottomImageViews.add(imageFaxian);
        bottomImageViews.add(imageShopCart);
        bottomImageViews.add(imageMe);

        // Drawables are added in the same order as bottomImageViews, so index i styles the same
        // tab in both lists.
        if (isDefaultBottom) { // 默认底部设置
            List<Drawable> list = new ArrayList<>();
            list.add(getResources().getDrawable(R.drawable.widget_bar_home_bg));
            list.add(getResources().getDrawable(R.drawable.widget_bar_type_bg));
            list.add(getResources().getDrawable(R.drawable.widget_bar_seeding_bg));
            list.add(getResources().getDrawable(R.drawable.widget_bar_trolley_bg));
            list.add(getResources().getDrawable(R.drawable.widget_bar_me_bg));

            for (int i = 0; i < bottomImageViews.size(); i++) {
                bottomImageViews.get(i).setBackground(list.get(i));
            }
        } else { // 接口获取底部设置
            String grayImgPattern = getFilesDir().getAbsolutePath() + "/grayImg%d.png";
            String selectImgPattern = getFilesDir().getAbsolutePath() + "/selectImg%d.png";
            for (int i = 0; i < bottomImageViews.size(); i++) {
                // Icon i gets a selector built from two files in the app's files directory; for
                // example index 2, the find tab, uses selectImg2.png and grayImg2.png.
                StateListDrawable stateListDrawable = DrawableUtil.createDrawableSelector(String.format(selectImgPattern, i), String.format(grayImgPattern, i));
                bottomImageViews.get(i).setBackground(stateListDrawable);
            }

            // Text colours are set from the intent only on this branch; with the default footer
            // the text keeps its layout colours.
            setBottomTextColors();
        }
    }

    private void setBottomTextColorWithTextViewAndColor(TextView textView, String selectColour, String grayColour) {
        // If either colour is empty the text view is left unchanged.
        if (!TextUtils.isEmpty(selectColour) && !TextUtils.isEmpty(grayColour)) {
            // The selected state is listed first because a ColorStateList uses the first matching
            // state set; the empty set matches any state, so it supplies the gray colour.
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_selected}, // selected
                    new int[]{}
            };
            int[] colors = new int[]{
                    Color.parseColor(selectColour),
                    Color.parseColor(grayColour)
            };

            textView.setTextColor(new ColorStateList(states, colors));
        }
    }

    private void setBottomTextColors() {
        // The list was put in the intent by launchActivity; when it is missing or empty no text
        // colour changes.
        ArrayList<BottomAppImgDTO> list = (ArrayList<BottomAppImgDTO>) getIntent().getSerializableExtra("bottom_app_img_dtos");
        if (list != null && !list.isEmpty()) {
            for (BottomAppImgDTO bottomAppImgDTO : list) {
                int imgType = bottomAppImgDTO.getImgType();
                // imgType picks the tab with the same 0 to 4 order as showFragment; any other
                // value is skipped, and a tab with no entry keeps its colours.
                switch (imgType) {
                    case 0:
                        setBottomTextColorWithTextViewAndColor(textBarHome, bottomAppImgDTO.getSelectColour(), bottomAppImgDTO.getGrayColour());
                        break;
                    case 1:
                        setBottomTextColorWithTextViewAndColor(textBarType, bottomAppImgDTO.getSelectColour(), bottomAppImgDTO.getGrayColour());
                        break;
                    case 2:
                        setBottomTextColorWithTextViewAndColor(textBarSeeding, bottomAppImgDTO.getSelectColour(), bottomAppImgDTO.getGrayColour());
                        break;
                    case 3:
                        setBottomTextColorWithTextViewAndColor(textBarTrolley, bottomAppImgDTO.getSelectColour(), bottomAppImgDTO.getGrayColour());
                        break;
                    case 4:
                        setBottomTextColorWithTextViewAndColor(textBarMe, bottomAppImgDTO.getSelectColour(), bottomAppImgDTO.getGrayColour());
                        break;
                }
            }
        }
    }

    private void setDialogSetting() {
        TextInfo textInfo = new TextInfo();
        textInfo.setBold(true);
        textInfo.setFontColor(Color.parseColor("#FF333333"));
        // These DialogSettings fields are static, so they apply to every dialog from this library
        // created after this point, not only those of this activity.
        DialogSettings.DEBUGMODE = true;
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        DialogSettings.isUseBlur = true;
        DialogSettings.blurAlpha = 255;
        //标题字样
        DialogSettings.titleTextInfo = textInfo;

        //内容文字字样
        TextInfo contentTextInfo = new TextInfo();
        contentTextInfo.setFontColor(Color.parseColor("#FF333333"));
        DialogSettings.contentTextInfo = contentTextInfo;
        DialogSettings.cancelable = false;  //点击空白处是否关闭弹窗
    }

    private void initJpushResId() {
        CloudPushService cloudPushService = PushServiceFactory.getCloudPushService();
        // The push service's device id is read and handed to the presenter to submit.
        presenter.submitJpushData(cloudPushService.getDeviceId());
    }


    private void showFragment(int index) {
        // Set before the transaction is committed, so checks of currentIndex in the click handlers
        // see the new tab at once.
        currentIndex = index;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding every fragment already added first keeps only the chosen one visible; an index
        // outside 0 to 4 leaves all of them hidden while currentIndex still takes that value.
        hideFragment(transaction);
        switch (index) {
            case 0:
                // On first selection the fragment is created and added to the container;
                // afterwards the same instance is only shown again, so its view and state survive
                // tab switches.
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.fragment_container, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 1:
                if (typeFragment == null) {
                    typeFragment = new BrandTypeNewFragment();
                    transaction.add(R.id.fragment_container, typeFragment);
                } else {
                    transaction.show(typeFragment);
                }
                break;
            case 2:
                if (mNewFindFragment == null) {
                    mNewFindFragment = new NewFindFragment();
                    transaction.add(R.id.fragment_container, mNewFindFragment);
                } else {
                    transaction.show(mNewFindFragment);
                }
                break;
            case 3:
                if (shopCartFragment == null) {
                    shopCartFragment = new ShopCartFragment();
                    transaction.add(R.id.fragment_container, shopCartFragment);
                } else {
                    transaction.show(shopCartFragment);
                }
                break;
            case 4:
                if (meFragment == null) {
                    meFragment = new MeFragment();
                    transaction.add(R.id.fragment_container, meFragment);
                } else {
                    transaction.show(meFragment);
                }
                break;
        }

        /**
         * 此方法不一定会立即执行，如果在Activity的onStop之后提交容易出现状态丢失异常；遂用commitAllowingStateLoss()方法，它表示在任何状态下都不会抛出状态丢失异常，但也意味着界面数据可能不同步。
         */
        transaction.commitAllowingStateLoss();

    }

    /**
     * Hides the find fragment, if it exists, and removes its tab from the footer; currentIndex is
     * left as it was.
     */
    public void hideFindFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (mNewFindFragment != null) {
            transaction.hide(mNewFindFragment);
        }
        transaction.commitAllowingStateLoss();
        mLayoutFaXian.setVisibility(View.GONE);
    }

    private void hideFragment(FragmentTransaction transaction) {
        // Hides every tab fragment that has been added; null fields mean the tab was never opened
        // and are skipped.
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (meFragment != null) {
            transaction.hide(meFragment);
        }
        if (shopCartFragment != null) {
            transaction.hide(shopCartFragment);
        }
        if (typeFragment != null) {
            transaction.hide(typeFragment);
        }
        if (mNewFindFragment != null) {
            transaction.hide(mNewFindFragment);
        }
    }

    /**
     * 我的未读消息
     *
     * @param unreadNums
     */
    public void setMyCenterReadNum(int unreadNums) {
        // Any count above zero shows the red dot on the me icon; zero or a negative count hides
        // it.
        if (unreadNums > 0) {
            imageMeRed.setVisibility(View.VISIBLE);
        } else {
            imageMeRed.setVisibility(View.GONE);
        }
    }


    private void tabSelected(TextView view, ImageView imageView) {
        // All five labels and icons are cleared before the given pair is selected, so exactly one
        // tab is selected afterwards; the selected state drives both the icon selectors and the
        // text ColorStateList.
        textBarHome.setSelected(false);
        textBarMe.setSelected(false);
        textBarTrolley.setSelected(false);
        textBarType.setSelected(false);
        textBarSeeding.setSelected(false);

        view.setSelected(true);

        imageHome.setSelected(false);
        imageMe.setSelected(false);
        imageFaxian.setSelected(false);
        imageShopCart.setSelected(false);
        imagePanpin.setSelected(false);
        imageView.setSelected(true);
        // Each tab switch also resets the footer background colour.
        layoutFooter.setBackgroundColor(getResources().getColor(R.color.colorfafafa));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) { //如果返回键按下
            // Example: with the first press at 10000 ms the difference from 0 is over 2000, so the
            // toast shows and exitTime becomes 10000; a press at 11500 (difference 1500) finishes,
            // while one at 12600 (difference 2600) shows the toast again.
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtils.showMsg(R.string.exit_again);
                exitTime = System.currentTimeMillis();
                // On the first press the chat connection is reset when it is connected, before the
                // activity finishes.
                if (ChatNettyManager.Companion.getInstance().isConnected()) {
                    ChatNettyManager.Companion.getInstance().reset(false);
                }
            } else {
                finish();
            }
            // Consumes the back key in both cases, so the default back handling never runs for
            // this activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        // Layout holding the views that the @BindView fields refer to.
        return R.layout.activity_main;
    }
}
