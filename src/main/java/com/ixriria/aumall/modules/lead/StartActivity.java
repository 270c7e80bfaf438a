/*
 * Start screen shown for two seconds before moving on to SplachActivity. onCreate builds the
 * countdown with initTimer and starts it. When the countdown finishes, the activity forwards any
 * extras from its launching intent and closes itself. onDestroy cancels the timer, so leaving
 * early stops the forward.
 */
package com.ixriria.aumall.modules.lead;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.splach.SplachActivity;
import com.gyf.immersionbar.ImmersionBar;

public class StartActivity extends BaseActivity {
    private CountDownTimer timer;

    /**
     * 启动activity
     */
    public static void launchActivity(Activity activity) {
        Intent in = new Intent(activity, StartActivity.class);
        activity.startActivity(in);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(activity).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    private void clickMessage() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 间隔2s跳转
        initTimer();
        // initTimer must run first, because it is what assigns timer.
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps onFinish from launching SplachActivity after this screen has
        // already been destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 自定义timer
     */
    public void initTimer() {
        // Counts down 2000 ms in 1000 ms ticks; the ticks are ignored and only onFinish acts.
        timer = new CountDownTimer(2000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                Bundle bundle = getIntent().getExtras();
                // Extras from the launching intent, if any, are passed on to SplachActivity;
                // without extras the launch carries no bundle.
                if (bundle == null) {
                    SplachActivity.launchActivity(activity);
                } else {
                    SplachActivity.launchActivity(activity, bundle);
                }
                finish();
            }
        };
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
