/*
 * Abstract base for the app's screens. onCreate sets a shared frame layout with a toolbar,
 * inflates the subclass layout from getLayoutId into that frame's container, binds views, creates
 * the presenter and registers with the network status bus and, if enabled, EventBus. onDestroy
 * undoes those registrations, cancels tracked timers and detaches the presenter. A static list
 * records each created screen except MainActivity, so goTo and finishActivity can close screens
 * stacked above a target. The class is also the BaseView that presenters call back into for
 * loading dialogs, toasts, error codes, clipboard results and draft upload outcomes, and it adds
 * title, keyboard, status bar and screen density helpers.
 */
package com.ixriria.aumall.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixriria.aumall.MainActivity;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.base.view.CustomProgressDialog;
import com.ixriria.aumall.dialogFragment.ClipCenterDialogFragment;
import com.ixriria.aumall.model.AnalysisClipModel;
import com.ixriria.aumall.modules.home_found.new_find.model.JobFirstListDTO;
import com.ixriria.aumall.modules.home_found.seeding.m.UpGrassModel;
import com.ixriria.aumall.modules.home_found.seeding.sqlite.SqliteDBHelper;
import com.ixriria.aumall.modules.im.bean.ChatAddress;
import com.ixriria.aumall.modules.im.netty.ChatNettyManager;
import com.ixriria.aumall.utils.ClipboardManagerUtil;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.Logger;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.ScreenUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.ixriria.aumall.utils.netbus.NetStatusBus;
import com.ixriria.aumall.utils.netbus.annotation.NetSubscribe;
import com.ixriria.aumall.utils.netbus.type.Mode;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.ixriria.aumall.R;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe baseActicity封装
 */

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView, ITop, CountDownTimerTracker {
    /**
     * Takes the runtime subclass's simple name, so each screen logs under its own name.
     */
    protected String TAG = this.getClass().getSimpleName();

    /**
     * Created on demand by trackCountDownTimer and stays null until a first timer is tracked.
     */
    private List<CountDownTimer> timers;

    public RelativeLayout layoutContent;
    /**
     * Shared by all instances and kept in creation order: onCreate appends each screen except
     * MainActivity, and onDestroy removes it. goTo depends on that order when it walks back from
     * the newest entry.
     */
    public static List<Activity> activities = new ArrayList<Activity>();
    //建议在使用BasePresenter前调用用泛型进行实例化以保证在使用procenter层时不会为null
    public P presenter;
    /**
     * Set to this in onCreate. hideLoadingDialog falls back to MyActivityManager's current
     * activity if it is still null.
     */
    public AppCompatActivity activity;
    /**
     * Holds the application context, not this activity.
     */
    public Context context;

    @BindView(com.ixriria.aumall.R.id.base_title)
    public TextView baseTitle;

    @BindView(com.ixriria.aumall.R.id.base_right_text)
    public TextView baseRightText;

    @BindView(com.ixriria.aumall.R.id.title_layout)
    public Toolbar titleLayout;

    /**
     * setBaseContentView inflates into this only while it is null, so a view assigned earlier is
     * used as the page content instead.
     */
    View contentView = null;

    /**
     * True until the first showLayoutContent call. hideLayoutContent acts only while it is true,
     * so the content can be hidden just for the first load.
     */
    private boolean isFirst = true;

    protected CustomProgressDialog progressDialog;

    /**
     * NetStatusBus delivers this once the network becomes available, because onCreate registers
     * the screen.
     */
    @NetSubscribe(mode = Mode.AVAIL)
    public void haveNetWork() {
        // Reconnects only when the chat socket is down: it resets the manager, then connects to
        // the IP and port stored under CHAT_IP and CHAT_PORT.
        if (!ChatNettyManager.Companion.getInstance().isConnected()) {
            Log.d("IM_CHAT", "isConnected()= false");
            String CHAT_PORT = SPUtils.getInstance(this).getString("CHAT_PORT");
            String CHAT_IP = SPUtils.getInstance(this).getString("CHAT_IP");
            ChatNettyManager.Companion.getInstance().reset(true);
            ChatNettyManager.Companion.getInstance().linkToNetty(new ChatAddress(CHAT_IP, CHAT_PORT));
        }
    }

    // activity跳转
    protected static void launchActivityForResult(BaseActivity activity, Class<? extends BaseActivity> clazz, int requestCode, Bundle bundle) {
        // Extras are merged flat into the intent here, unlike startActivity(Class, Bundle), which
        // nests them under the "bundle" key.
        Intent intent = new Intent(activity, clazz);
        if (bundle != null)
            intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    protected static void launchActivityForResult(BaseActivity activity, Class<? extends BaseActivity> clazz, int requestCode) {
        launchActivityForResult(activity, clazz, requestCode, null);
    }

    public static void launchActivity(Context context, Class<? extends BaseActivity> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null)
            intent.putExtras(bundle);
        context.startActivity(intent);
    }

    protected static void launchActivity(Context context, Class<? extends BaseActivity> clazz) {
        launchActivity(context, clazz, null);
    }

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    //需要eventbus的页面让本函数返回true
    protected boolean isEventBusEnabled() {
        return false;
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Looks for R.id.back first and falls back to base_back from the shared frame. Whichever is
     * found calls back() and reports the click to analytics. ButterKnife.bind runs earlier in
     * onCreate, so on base_back this listener replaces the bound one.
     */
    private void regCommonBtn() {
        View backBtn = findViewById(R.id.back);
        if (backBtn == null) {
            backBtn = findViewById(com.ixriria.aumall.R.id.base_back);
        }
        if (backBtn != null) {
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    back();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    public void hideLoadingDialog() {
        // Posted to the UI thread so presenters can call it from any thread. Dismissal is skipped
        // once the activity is destroyed.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity == null) {
                    activity = MyActivityManager.getInstance().getCurrentActivity();
                }
                if (!activity.isDestroyed()) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        });
    }

    public void showLoadingDialog() {
        // The isShowing check stops repeated calls from showing the dialog again.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        });

    }

    public void showToast(int msgId) {
        ToastUtils.showMsg(msgId);
    }

    public void showToast(String msg) {
        ToastUtils.showMsg(msg);
    }

    /**
     * finish掉所有记录的activity
     */
    public void finishActivity() {
        // Finishes every recorded screen. MainActivity is never in the list, so it stays open.
        // Entries leave the list only when each onDestroy runs.
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    /**
     * 跳转到某个activity
     * 并finish上层activities
     *
     * @param c
     */
    public void goTo(Class<?> c) {
        // For MainActivity every recorded screen is finished. Otherwise it walks from newest to
        // oldest, finishing each screen until it finds one of class c, which stays open. With [A,
        // B, C] and c = B, only C finishes; if c is absent, all three finish.
        if (c.equals(MainActivity.class)) {
            finishActivity();
        } else {
            for (int i = activities.size() - 1; i >= 0; i--) {
                if (c.equals(activities.get(i).getClass())) {//已找到
                    break;
                } else {
                    activities.get(i).finish();
                }
            }
        }
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ImmersionBar.with(this).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from the shared list so that goTo and finishActivity no longer
        // finish it.
        activities.remove(this);
        releaseCountDownTimer();
        if (presenter != null) {
            presenter.detachView();
        }
        ImmersionBar.destroy(this, null);
        // Unregisters only when isEventBusEnabled is true, matching the register call in onCreate,
        // so the flag must return the same value both times.
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
        ToastUtils.reset();
        NetStatusBus.getInstance().unregister(this);
    }

    @Override
    public void finish() {
        // Hides the keyboard before finishing, while the decor view still has its window token.
        hideInput();
        super.finish();
    }

    /**
     * 弹出软键盘
     */
    public void showInput() {
        // Reads the activity field, so it works only after onCreate has set it.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 隐藏软键盘
     */
    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getWindow().peekDecorView();
        // With no decor view yet, no window token exists and nothing is hidden.
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //判断华为emui3.1或emui3.0
        if (OSUtils.isEMUI3_x()) {
            if (isImmersionBarEnabled()) {
                ImmersionBar.with(this).init();
            }
        }
    }

    /**
     * 解析粘贴板内容
     */
    public void parseClipContent() {
        // Uses a plain BasePresenter when createPresenter returned null. The parse result comes
        // back through analysisClipContent.
        if (presenter == null) {
            presenter = (P) new BasePresenter<>(this);
        }
        presenter.parseClipContent();
    }

    public void initViewBeforeContentView() {
        // 8.0 (API 26) 上不设置竖屏
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewBeforeContentView();
        // The shared frame must be in place first, because setBaseContentView looks up
        // base_main_layout inside it and binds the toolbar views.
        setContentView(com.ixriria.aumall.R.layout.activity_base);
        activity = this;
        setBaseContentView(getLayoutId());
        context = getApplicationContext();
        // createPresenter runs after the views are bound and the activity field is set.
        presenter = createPresenter();
        if (!(this instanceof MainActivity))
            activities.add(this);
        // One dialog per screen; showLoadingDialog and hideLoadingDialog only toggle it.
        progressDialog = CustomProgressDialog.newInstance(activity);
        initSDK();
        regCommonBtn();
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
        // When a subclass returns a RecyclerView here, a scroll-to-top control is added inside
        // layoutContent.
        if (getScrollTopRecyclerView() != null) {
            CommonUtils.addScrollTopFunction(this, getScrollTopRecyclerView(), layoutContent);
        }
        // This registration is what lets haveNetWork receive availability events; onDestroy
        // unregisters.
        NetStatusBus.getInstance().register(this);
    }

    /**
     * 是否来源于信息流广告
     *
     * @return
     */
    protected boolean isFromJobView() {
        return false;
    }

    /**
     * 触发信息流广告
     */
    public void countDownJobView() {
        // Works only for screens that override isFromJobView and getJobViewCountTime. The timer
        // lasts the stay seconds and does nothing per tick; a stay of 15 gives 15000 ms. When it
        // finishes, a task of type 6 with a positive stay is reported to the presenter by its
        // grass level detail id.
        if (!isFromJobView()) {
            return;
        }
        JobFirstListDTO jobFirstListDTO = getJobViewCountTime();
        if (jobFirstListDTO == null) {
            return;
        }
        CountDownTimer countDownTimer = new CountDownTimer(jobFirstListDTO.getStaySecond().longValue() * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (jobFirstListDTO.getTaskType() == 6 && jobFirstListDTO.getStaySecond().intValue() > 0) {
                    presenter.getViewJobFinish(jobFirstListDTO.getGrassLevelDetailId());
                }
            }
        };
        // Tracking lets onDestroy cancel the timer, so onFinish does not reach the presenter after
        // the screen is gone.
        trackCountDownTimer(countDownTimer);
        countDownTimer.start();
    }

    /**
     * 返回某个页面上的信息流广告实体类
     *
     * @return
     */
    public JobFirstListDTO getJobViewCountTime() {
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * reset clears earlier bar settings before the bar is set to fit system windows with dark
     * status text; 0.2f is passed as the alpha for that call.
     */
    protected void initImmersionBar() {
        //在BaseActivity里初始化
        ImmersionBar.with(this)
                .reset()
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, .2f)
                .init();
    }

    /**
     * 启动一个Activity
     *
     * @param cls
     */
    public void startActivityForResult(Class<?> cls, int requestCode, Bundle extras) {
        // Extras travel as one nested Bundle under the "bundle" key, so the started screen reads
        // them with getBundleExtra("bundle").
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtra("bundle", extras);
        }
        startActivityForResult(intent, requestCode);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    /**
     * 启动一个Activity
     *
     * @param cls
     */
    public void startActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtra("bundle", extras);
        }
        startActivity(intent);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * 是否显示加载动画
     *
     * @return
     */
    public boolean isShowLoadingAnim() {
        return true;
    }

    /**
     * 初始化第三方SDK
     */
    protected void initSDK() {
    }

    /**
     * 设置基础View
     *
     * @param layoutResID
     */
    private void setBaseContentView(int layoutResID) {
        // The container from activity_base; the subclass layout fills it at MATCH_PARENT in both
        // directions.
        layoutContent = (RelativeLayout) findViewById(com.ixriria.aumall.R.id.base_main_layout);
        LayoutInflater mInflater = getLayoutInflater();
        if (contentView == null) {
            contentView = mInflater.inflate(layoutResID, null);
        }
        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutContent.addView(contentView, mLayoutParams);
        // Binding comes after the content is added, so views from activity_base and from the
        // subclass layout can both be found.
        ButterKnife.bind(this);
        isFirst = true;
        // The toolbar stays hidden until a setBaseTitle overload shows it.
        titleLayout.setVisibility(View.GONE);
    }

    /**
     * isHideContent 为 true 时隐藏主内容
     */
    public void hideLayoutContent() {
        // Hides content only before the first showLayoutContent call, and only when
        // isShowLoadingAnim and isHideContent both return true, which they do by default.
        if (layoutContent != null && isFirst) {
            if (isShowLoadingAnim() && isHideContent()) {
                layoutContent.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示主内容
     */
    public void showLayoutContent() {
        if (layoutContent != null) {
            if (isFirst) {
                layoutContent.setVisibility(View.VISIBLE);
            }
            // After the first call the flag stays false, so later hide and show calls leave the
            // visibility alone.
            isFirst = false;
        }
    }

    /**
     *  是否隐藏主内容（网络请求完毕再显示内容）
     *  如果为false则不隐藏内容（但是加载时依然显示loading框），
     *  以显示出框架先有了  再把调度内容补进去
     * @return
     */
    public boolean isHideContent() {
        return true;
    }

    @OnClick(com.ixriria.aumall.R.id.base_back)
    public void back() {
        activity.finish();
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setBaseTitle(String title) {
        baseTitle.setText(title);
        titleLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 设置标题
     *
     * @param resId
     */
    public void setBaseTitle(int resId) {
        baseTitle.setText(resId);
        titleLayout.setVisibility(View.VISIBLE);
    }


    /**
     * 设置标题, 返回右边文字按钮
     *
     * @param title
     */
    public TextView setBaseTitle(String title, boolean showRightText) {
        baseTitle.setText(title);
        titleLayout.setVisibility(View.VISIBLE);
        // Returns the right-hand text view for the caller to set up, or null when it is hidden.
        if (showRightText) {
            baseRightText.setVisibility(View.VISIBLE);
            return baseRightText;
        } else {
            baseRightText.setVisibility(View.GONE);
            return null;
        }
    }

    /**
     * 设置右边文字按钮的图标
     *
     * @param resId
     */
    public void setRightTextIcon(int resId, View.OnClickListener onClickListener) {
        // The icon is drawn to the left of the text; a null listener keeps the existing one.
        baseRightText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        if (onClickListener != null)
            baseRightText.setOnClickListener(onClickListener);
    }


    public TextView setBaseTitle(int resId, boolean showRightText) {
        return setBaseTitle(getString(resId), showRightText);
    }

    @Override
    public void showLoading() {
        // Skipped when isShowLoadingAnim is false. hideLoading always runs, and it dismisses only
        // a dialog that is showing.
        if (isShowLoadingAnim())
            this.showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        this.hideLoadingDialog();
    }

    @Override
    public void showError(String e) {
        showToast(e);
    }

    @Override
    public void onErrorCode(BaseModel model) {
        // Every code other than 100 shows the model's message as a toast.
        if (model.getCode() != 100) {
            showToast(model.getMsg());
        }
    }

    @Override
    public AppCompatActivity getTrackerActivity() {
        return this;
    }

    @Override
    public Context getTrackerContext() {
        return this;
    }

    /**
     * 草稿上报失败后的草稿uuId
     *
     * @param s
     */
    public void uploadGrassFail(String s, String uuId) {
        // Logs the failure, then asks whether to retry. On OK the draft is reloaded from local
        // SQLite by uuId and uploaded again through the presenter, when both the draft and the
        // presenter exist.
        Log.e(TAG, "uploadGrassFail: " + s);
        Logger.d("ossUpLoadFail", s);
        SqliteDBHelper sqliteDBHelper = new SqliteDBHelper(activity);
        // Shown over MyActivityManager's current foreground activity, not necessarily this screen.
        MessageDialog.show(MyActivityManager.getInstance().getCurrentActivity(), "提示", "上传失败,是否重新上传", "确定", "取消")
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        UpGrassModel upGrassModel = sqliteDBHelper.getDbGrassModelByUUId(uuId);
                        if (upGrassModel != null && presenter != null) {
                            presenter.uploadGrassPic(upGrassModel);
                        }
                        return false;
                    }
                })
                .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        //取消返回
                        return false;
                    }
                });
    }

    public void upLoadGrassSuccess(BaseModel<String> s, String uuId) {
        MessageDialog.show(MyActivityManager.getInstance().getCurrentActivity(), "提示", "上传成功,请在个人中心笔记发布界面查看", "知道了");
        SqliteDBHelper sqliteDBHelper = new SqliteDBHelper(activity);
        // After a successful upload, the local draft row for uuId is deleted.
        sqliteDBHelper.deleteLamp(uuId);
    }

    public void analysisClipContent(BaseModel<AnalysisClipModel> clipModelBaseModel) {
        // Clears the first-launch flag and the clipboard before the result is checked, so both
        // happen even when the result holds no usable model.
        SPUtils.getInstance(MyAumallApp.getApplication()).put("ISFRIST_INPUT_APP", false);
        ClipboardManagerUtil.clearClipContent();
        AnalysisClipModel clipModel = clipModelBaseModel.getData();


        // The dialog appears only when type and value are present. commitAllowingStateLoss keeps
        // the commit from throwing if state has already been saved.
        if (clipModel != null && clipModel.getType() != null && clipModel.getValue() != null) {
            ClipCenterDialogFragment dialogFragment = ClipCenterDialogFragment.newInstance(17, clipModel);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(dialogFragment, "clip_center_dialog")
                    .commitAllowingStateLoss();

            //用户分享的邀请码
            String userId = clipModel.getUserId();
            if (userId != null) {
                // The sharer's id is stored as parent_user_id before the presenter is asked to
                // update the code for it.
                SPUtils.getInstance(activity).put("parent_user_id", userId);
                presenter.updateCodeForUserId();
            }

        }

    }

    public boolean isPortrait() {
        // Reflects the requested orientation, so on API 26, where initViewBeforeContentView
        // requests none, it is false unless a subclass asks for portrait.
        return getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * 是否显示
     */
    protected void showOrHideStatusBar(final boolean hide) {
        // hide == true clears FLAG_FULLSCREEN and shows the status bar; false sets the flag and
        // hides it.
        if (hide) {
            //显示，则清除标志位
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            //隐藏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

        }
    }

    /**
     * Scales density so the screen is 375 dp wide: density = width px / 375. When both width
     * sources report 1080 px, density is 2.88, densityDpi is (int)(160 × 2.88) = 460 and width is
     * 375 dp. The change runs on the UI thread for this activity's and the application's
     * resources. If called off that thread, the Resources may be returned before it is applied.
     */
    protected Resources autoConvertDensity() {
        final Resources resources = super.getResources();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //  最后在这里将修改过后的值赋给系统参数
                float initDm = 375.0f;
                final float appDensity = 1.0f * ScreenUtils.getScreenWidth(BaseActivity.this) / initDm;

                int appScreenWidthDp = (int) (AutoSizeConfig.getInstance().getScreenWidth() / appDensity);
                // Truncated to int: a 1920 px height at density 2.88 gives 666 dp.
                int appScreenHeightDp = (int) (AutoSizeConfig.getInstance().getScreenHeight() / appDensity);

                int appDensityDpi = (int) (160 * appDensity);
                // scaledDensity equals density, so sp values ignore the system font scale.
                float appScaleDensity = appDensity;

                setDensity(resources, appDensity, appDensityDpi, appScaleDensity);
                setScreenSizeDp(resources, appScreenWidthDp, appScreenHeightDp);
            }
        });

        return resources;
    }

    private void setScreenSizeDp(Resources resources, int appScreenWidthDp, int appScreenHeightDp) {
        //  如果外部支持 DP, Point 保留正确的尺寸使用
        if (!AutoSizeConfig.getInstance().getUnitsManager().isSupportDP()) {
            return;
        }
        //  如果外部支持屏幕尺寸相关的限定符(例如，sw<x>dp、w<x>dp 和 h<x>dp，那么必须修改 screenWidthDp 和 screenHeightDp)
        if (!AutoSizeConfig.getInstance().getUnitsManager().isSupportScreenSizeDP()) {
            return;
        }
        setScreenSizeDp(resources.getConfiguration(), appScreenWidthDp, appScreenHeightDp);
        setScreenSizeDp(AutoSizeConfig.getInstance().getApplication().getResources().getConfiguration(), appScreenWidthDp, appScreenHeightDp);
    }

    private void setScreenSizeDp(Configuration configuration, int appScreenWidthDp, int appScreenHeightDp) {
        configuration.screenWidthDp = appScreenWidthDp;
        configuration.screenHeightDp = appScreenHeightDp;
    }

    private void setDensity(Resources resources, float appDensity, int appDensityDpi, float appScaledDensity) {

        // Divides the initial xdpi by 72 for PT or by 25.4 for MM, and the five-argument overload
        // multiplies it back. So for PT, MM and IN, metrics.xdpi ends at the initial xdpi.
        float appXdpi = AutoSizeConfig.getInstance().getInitXdpi();

        switch (AutoSizeConfig.getInstance().getUnitsManager().getSupportSubunits()) {
            case PT:
                appXdpi /= 72.0f;
                break;
            case MM:
                appXdpi /= 25.4f;
                break;
        }

        setDensity(resources.getDisplayMetrics(), appDensity, appDensityDpi, appScaledDensity, appXdpi);
        setDensity(AutoSizeConfig.getInstance().getApplication().getResources().getDisplayMetrics(), appDensity, appDensityDpi, appScaledDensity, appXdpi);

        DisplayMetrics tmpDisplayMetrics;
        DisplayMetrics tmpAppDisplayMetrics;
        // On MIUI, resources keep an extra metrics object, reached through AutoSize's reflected
        // field, and it gets the same values. null means not MIUI, no field, or a failed read.
        tmpDisplayMetrics = getMetricsOnMiui(resources);
        tmpAppDisplayMetrics = getMetricsOnMiui(AutoSizeConfig.getInstance().getApplication().getResources());
        if (tmpDisplayMetrics != null) {
            setDensity(tmpDisplayMetrics, appDensity, appDensityDpi, appScaledDensity, appXdpi);
        }
        if (tmpAppDisplayMetrics != null) {
            setDensity(tmpAppDisplayMetrics, appDensity, appDensityDpi, appScaledDensity, appXdpi);
        }
    }

    /**
     * 按外部支持的单位修改 {@link DisplayMetrics} 的像素密度信息
     *
     * @param metrics
     * @param appDensity
     * @param appDensityDpi
     * @param appScaledDensity
     */
    private void setDensity(DisplayMetrics metrics, float appDensity, int appDensityDpi, float appScaledDensity, float appXdpi) {
        // The dp fields change only if AutoSize supports dp, and scaledDensity only if it supports
        // sp.
        if (AutoSizeConfig.getInstance().getUnitsManager().isSupportDP()) {
            metrics.density = appDensity;
            metrics.densityDpi = appDensityDpi;
        }
        if (AutoSizeConfig.getInstance().getUnitsManager().isSupportSP()) {
            metrics.scaledDensity = appScaledDensity;
        }

        switch (AutoSizeConfig.getInstance().getUnitsManager().getSupportSubunits()) {
            case PT:
                metrics.xdpi = appXdpi * 72.0f;
                break;
            case MM:
                metrics.xdpi = appXdpi * 25.4f;
                break;
            case IN:
                metrics.xdpi = appXdpi;
                break;
        }
    }

    private DisplayMetrics getMetricsOnMiui(Resources resources) {
        if (AutoSizeConfig.getInstance().isMiui() && AutoSizeConfig.getInstance().getTmpMetricsField() != null) {
            try {
                // Any reflection failure prints its trace and falls through to null, so callers
                // skip that metrics object.
                return (DisplayMetrics) AutoSizeConfig.getInstance().getTmpMetricsField().get(resources);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void trackCountDownTimer(CountDownTimer countDownTimer){
        // Null timers are ignored and a timer already in the list is not added twice.
        if (countDownTimer==null){
            return;
        }

        if (timers==null){
            timers=new ArrayList<>();
        }

        if (!timers.contains(countDownTimer)){
            timers.add(countDownTimer);
        }
    }

    @Override
    public void releaseCountDownTimer(){
        // Cancels every tracked timer but keeps the list, so a later call cancels them again.
        if (timers!=null&&!timers.isEmpty()){
            for (CountDownTimer countDownTimer:timers){
                if (countDownTimer!=null){
                    countDownTimer.cancel();
                }
            }
        }
    }
}
