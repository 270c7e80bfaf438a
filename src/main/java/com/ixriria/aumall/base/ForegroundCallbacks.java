/*
 * Lifecycle callback singleton that detects the app moving to the foreground or background by
 * counting started minus stopped activities and notifies one Listener. It registers itself with
 * the Application on the first getInstance call. On a move to the foreground with a listener set,
 * it also schedules parseClipContent on the started activity after CHECK_DELAY milliseconds,
 * skipping live and splash screens. Each resumed activity is recorded in MyActivityManager, whose
 * current activity BasePresenter's callbacks use.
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

public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * volatile so the double-checked locking in getInstance never sees a half-built instance.
     */
    private static volatile ForegroundCallbacks mInstance;
    /**
     * Milliseconds to wait before parsing the clipboard.
     */
    public static final long CHECK_DELAY = 500;
    public static final String TAG = ForegroundCallbacks.class.getName();
    /**
     * Holds a single listener; addListener replaces any earlier one.
     */
    private Listener mListeners;//持有的需要加入监听的对象
    private Handler mHandler = new Handler();//主线程的hanlder
    /**
     * Started minus stopped activities; 0 means no activity of the app is visible.
     */
    private int count = 0;

    private ForegroundCallbacks() {//不能让外部构造时，自动调用下面的注册api，所以加private保护
    }

    public interface Listener {
        void onBecameForeground(Activity activity);

        void onBecameBackground(Activity activity);
    }


    //调用这个的目的，也是构造一个单例模式
    public static ForegroundCallbacks getInstance(Application application) {
        // Registration happens only when the instance is first created under the lock; the
        // application passed to later calls is ignored.
        if (mInstance == null) {
            synchronized (ForegroundCallbacks.class) {
                if (mInstance == null) {
                    mInstance = new ForegroundCallbacks();
                    register(application);
                }
            }
        }
        return mInstance;
    }

    /**
     * 添加监听的对象
     *
     * @param listener
     */
    public void addListener(Listener listener) {

        this.mListeners = listener;
    }

    /**
     * 并入application提供的注册方法
     *
     * @param application
     */
    private static void register(Application application) {
        // Called only from getInstance, after mInstance has been assigned.
        if (application == null) {
            return;
        }

        if (mInstance == null) {
            return;
        }

        application.registerActivityLifecycleCallbacks(mInstance);
    }

    /**
     * 解绑
     *
     * @param application
     */
    public void unregister(Application application) {
        if (application == null) {
            return;
        }

        if (mInstance == null) {
            return;
        }

        // Exceptions from the platform are swallowed. mInstance stays set, so a later getInstance
        // does not register it again.
        try {
            application.unregisterActivityLifecycleCallbacks(mInstance);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Example: A starts (0 to 1, foreground), B starts (1 to 2), A stops (2 to 1, nothing), B
        // stops (1 to 0, background).
        if (count == 0) {
            Log.d(TAG, "onActivityStarted: 切换到前台");
            if (mListeners != null) {
                mListeners.onBecameForeground(activity);
                // Clipboard parsing sits inside the listener check, so it runs only when a
                // listener has been added.
                handleParseContent(activity);
            }
        }
        // Incremented after the check, so only the first start out of zero counts as a foreground
        // move.
        count++;
    }

    //解析剪切板的数据包----
    private void handleParseContent(Activity activity) {
        // Only BaseActivity screens can parse the clipboard; live-room and list screens are
        // excluded as well.
        if (!(activity instanceof BaseActivity)) return;
        //如果是 直播奥，就不进行接口回调跳转
        if (activity instanceof HostLivingActivity
                || activity instanceof LiveListActivity
                || activity instanceof GuestLivingActivity) {
            return;
        }
        final BaseActivity baseActivity = (BaseActivity) activity;
        //启动页不进行跳转
        if (baseActivity instanceof SplachActivity) return;
        //延迟500毫秒
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                baseActivity.parseClipContent();
            }
        }, CHECK_DELAY);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The resumed activity becomes the one BasePresenter's callbacks report to.
        MyActivityManager.getInstance().setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Decremented before the check, so only the stop that brings the count to 0 reports a move
        // to the background.
        count--;
        if (count == 0) {
            Log.d(TAG, "onActivityStopped: 切换到后台");
            if (mListeners != null) {
                mListeners.onBecameBackground(activity);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }


}
