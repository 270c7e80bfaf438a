/*
 * Runs the splash screen. On a first launch it shows a consent dialog, and after that it records
 * the time zone, builds a four-second countdown and requests bottom icon images. Once those icons
 * download or fail, it requests splash images, then shows the first one and starts the countdown,
 * or moves straight on when there are none. Skip taps, image taps, the countdown's end and network
 * errors all reach gotoActivity, which hands the incoming extras and the bottom-icon result to
 * MainActivity and finishes. When a token is stored and no chat connection exists, it also fetches
 * the chat address and connects.
 */
package com.ixriria.aumall.modules.splach;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.MainActivity;
import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home.newhome.m.ImageUnifyModel;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.im.bean.ChatAddress;
import com.ixriria.aumall.modules.im.netty.ChatNettyManager;
import com.ixriria.aumall.modules.splach.model.BottomAppImgDTO;
import com.ixriria.aumall.modules.splach.p.SplachPresenter;
import com.ixriria.aumall.modules.splach.v.SplachView;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.CustomDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class SplachActivity extends BaseActivity<SplachPresenter> implements SplachView {

    @BindView(R.id.img_view)
    ImageView imgContent;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    private CountDownTimer timer;
    /**
     * Stays true unless every bottom image downloads, in which case bottomImgFinish sets it false;
     * MainActivity receives it together with bottomAppImgDTOS.
     */
    private boolean isDefaultBottom = true;
    /**
     * Assigned only after the downloads finish, so it is null whenever the default bottom is used.
     */
    private ArrayList<BottomAppImgDTO> bottomAppImgDTOS;

    //正常启动APP或其他页面需要调回首页
    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, SplachActivity.class);
        context.startActivity(intent);
    }

    //启动首页跳转其他页面
    public static void launchActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, SplachActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected SplachPresenter createPresenter() {
        return new SplachPresenter(this);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(activity).reset().init();
    }

    @OnClick({R.id.tv_jump})
    public void onClickView(View view) {
        if (view.getId() == R.id.tv_jump) {
            // Cancelling first keeps onFinish from calling gotoActivity a second time after this
            // manual skip.
            if (timer != null) timer.cancel();
            gotoActivity();
        }
    }

    //跳转主页
    public void gotoActivity() {
        Bundle bundle = getIntent().getExtras();
        // With no extras this is a plain launch; otherwise the extras travel on so MainActivity
        // can continue to the requested page.
        if (bundle == null) MainActivity.launchActivity(activity, isDefaultBottom, bottomAppImgDTOS);
        else MainActivity.launchActivity(activity, bundle, isDefaultBottom, bottomAppImgDTOS);
        finish();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        errorToActivity();
    }

    private void errorToActivity() {
        if (timer != null) timer.cancel();
        gotoActivity();
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        errorToActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: ");
        try {
            // When this launch only brought an existing task to the front, the new instance closes
            // without any setup. The check is wrapped in try so that a failure here still lets
            // startup continue.
            if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                finish();
                return;
            }
        } catch (Exception e) {
        }
        // The flag is saved only when Agree is pressed, so every launch shows the dialog until the
        // user agrees.
        if (SPUtils.getInstance(this).getBoolean("is_show_protocl_dia")) {
            init();
        } else {
            initProtocalDialog();
        }
    }

    private void init() {
        String timeZoneValue = TimeUtils.getCurrentTimeZone();
        SPUtils.getInstance(this).put("time_zone_value", timeZoneValue);
        initTimer();
        // Only the icon request starts here, and the splash image request follows from
        // bottomImgFinish, so the two run one after the other.
        presenter.getAppBottomImg();
        //登陆情况下连接长链
        if (!ChatNettyManager.Companion.getInstance().isConnected()
                && !TextUtils.isEmpty(SPUtils.getInstance(this).getString("token"))) {
            presenter.getChatIpAndPort();
        }
    }

    private void initProtocalDialog() {
        CustomDialog dialog = new SplashProtocalDialog(this)
                .setOnDialogConfirm(() -> {
                    init();
                    SPUtils.getInstance(SplachActivity.this).put("is_show_protocl_dia", true);
                })
                .createDialog();
        // The dialog can't be cancelled, so the user must press Agree or Disagree, and Disagree
        // closes the activity.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling on destroy keeps a pending onFinish from starting MainActivity after this
        // screen is gone.
        if (timer != null) timer.cancel();
        timer = null;
    }

    //倒计时
    public void initTimer() {
        // The timer is only built here and starts once a splash image is shown. It runs 4000 ms
        // with 1000 ms ticks, and the label uses truncating division, so 3999 ms remaining shows
        // 3.
        timer = new CountDownTimer(4000, 1000) {
            public void onTick(long millisUntilFinished) {
                String str = millisUntilFinished / 1000 + getString(R.string.skip);
                if (tvJump != null) tvJump.setText(str);
            }

            public void onFinish() {
                Log.e("SplachActivity", "onFinish");
                gotoActivity();
            }
        };
    }

    //******************************************网络请求回调***********************************************

    //    启动图片
    @Override
    public void getSplachImageSuccess(BaseModel<List<SysPhotoModel>> model) {
        List<SysPhotoModel> list = model.getData();
        // With no image there is nothing to count down over, so it moves straight on.
        if (isEmptyList(list)) {
            if (timer != null) timer.cancel();
            gotoActivity();
        } else {
            String url = list.get(0).getPic();
            ImageLoader.displayImage(context, url, imgContent);
            // init builds the timer before any request is sent, so it exists here unless the
            // activity has already been destroyed.
            timer.start();
            imgContent.setOnClickListener(view -> {
                if (timer != null) timer.cancel();
                // MainActivity is started and this screen finished before the banner target opens,
                // so the banner page lands on top of MainActivity.
                gotoActivity();
                CommonUtils.clickBannerImage(activity, (ImageUnifyModel) list.get(0));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    /**
     * 底部icon图片处理完成后请求启动图片
     */
    private void bottomImgFinish(boolean isDefaultBottom) {
        // Stored before the splash image request so that whichever later path calls gotoActivity
        // sees the final value.
        this.isDefaultBottom = isDefaultBottom;
        presenter.getImageLists();
    }

    @Override
    public void getAppBottomImgSuccess(List<BottomAppImgDTO> bottomAppImgDTOList) {
        if (bottomAppImgDTOList == null || bottomAppImgDTOList.isEmpty()) {
            bottomImgFinish(true);
        } else {
            // The list is kept and the flag set to false only after the download callback fires;
            // an empty or null list skips the download.
            ImageLoader.downPics(bottomAppImgDTOList, SplachActivity.this, () -> {
                bottomAppImgDTOS = (ArrayList<BottomAppImgDTO>) bottomAppImgDTOList;
                bottomImgFinish(false);
                return null;
            });
        }
    }

    @Override
    public void getAppBottomImgFail() {
        // A failed icon request is handled like an empty list: the default bottom is used and the
        // splash images are still requested.
        bottomImgFinish(true);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void getChatIpAndPortSuccess(BaseModel<ChatAddress> responseBody) {
        // The address is saved under CHAT_IP and CHAT_PORT before the connection is attempted.
        SPUtils.getInstance(SplachActivity.this).put("CHAT_IP", responseBody.getData().getIp());
        SPUtils.getInstance(SplachActivity.this).put("CHAT_PORT", responseBody.getData().getPort());
        ChatNettyManager.Companion.getInstance().linkToNetty(responseBody.getData());
    }

    private boolean isEmptyList(List<SysPhotoModel> list) {
        return list == null || list.size() == 0;
    }
    //******************************************网络请求回调***********************************************
}
