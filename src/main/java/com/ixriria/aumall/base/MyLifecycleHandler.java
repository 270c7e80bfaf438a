/*
 * Decides whether the app is in the foreground by counting started BaseActivity screens, leaving
 * out the three live-streaming activities. When the app comes back from the background, it asks
 * the starting activity to parse clipboard content after a 500 ms delay. isForground starts true,
 * so the first launch does not trigger parsing. Every resumed activity, of any type, is passed to
 * MyActivityManager.
 */
package com.ixriria.aumall.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.ixriria.aumall.modules.Live.activity.GuestLivingActivity;
import com.ixriria.aumall.modules.Live.activity.HostLivingActivity;
import com.ixriria.aumall.modules.Live.activity.LiveListActivity;
import com.ixriria.aumall.modules.splach.SplachActivity;

/**
 * 用于监听APP是否在前台还是后台
 */
public class MyLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    private int appCount = 0;
    private boolean isForground = true;
    /**
     * Created without a looper argument, so the Handler uses the looper of the constructing
     * thread, and delayed tasks run on that thread.
     */
    private Handler mHandler = new Handler();
    private boolean isForgroundAppValue() {
        return appCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }


    @Override
    public void onActivityStarted(Activity activity) {

        if(!(activity instanceof BaseActivity)){
            return;
        }
        if(activity instanceof HostLivingActivity || activity instanceof LiveListActivity || activity instanceof GuestLivingActivity){ //直播页面不计入
            return;
        }
        appCount++;
        if (!isForground){
            isForground = true;
            //类型转换
            BaseActivity baseActivity = (BaseActivity) activity;
            // The splash check comes after the flag is set, so a return through the splash screen
            // still counts as foreground but skips parsing.
            if(activity instanceof SplachActivity){
                return;
            }

            // The captured baseActivity is the one that started, and it still receives the call if
            // it is no longer visible 500 ms later.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    baseActivity.parseClipContent();
                }
            }, 500);
        }

    }


    @Override
    public void onActivityResumed(Activity activity) {

        MyActivityManager.getInstance().setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

        // Uses the same filters as onActivityStarted, so starts and stops pair up and the count
        // stays balanced.
        if(!(activity instanceof BaseActivity)){
            return;
        }
        if(activity instanceof HostLivingActivity || activity instanceof LiveListActivity ||activity instanceof GuestLivingActivity){
            return;
        }
        appCount--;

        if (!isForgroundAppValue()) {
            isForground = false;
            Log.e("AppLifecycle" , "app into background ");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }



}
