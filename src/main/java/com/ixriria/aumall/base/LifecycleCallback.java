/*
 * Tracks every activity's lifecycle to keep a list of live activities and a count of started ones,
 * and reports foreground and background changes to one listener. The list, the count and the
 * background flag are static, shared by all instances, while the listener belongs to each
 * instance. When the started count falls to zero, onBackground fires. The next start after that
 * fires onForeground. When the instance is also registered as a receiver for
 * ACTION_CLOSE_SYSTEM_DIALOGS, a home-key or recent-apps press sets the background flag early. The
 * stop that follows then does not fire onBackground a second time.
 */
package com.ixriria.aumall.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ixriria.aumall.MainActivity;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("StaticFieldLeak")
public class LifecycleCallback extends BroadcastReceiver
        implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = LifecycleCallback.class.getSimpleName();

    // Activity栈
    private static List<Activity> activityStack = new ArrayList<>();

    @SuppressLint("StaticFieldLeak")
    public static Application application;

    // active activity 活跃的Activity数量
    private static int startedCount;
    // true, 就是在后台
    private static boolean appInBackground;

    public void setAppStatusListener(AppStatusListener appStatusListener) {
        this.appStatusListener = appStatusListener;
    }

    private AppStatusListener appStatusListener;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.d(TAG, ">>> onCreated: " + activity.getClass().getSimpleName());
        activityStack.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.d(TAG, " >> onStarted: " + activity.getClass().getSimpleName());
        startedCount++;

        if (appInBackground) {
            // back to foreground
            appInBackground = false;
            if (this.appStatusListener != null) {
                appStatusListener.onForeground(activity);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.d(TAG, "  > onResumed: " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.d(TAG, "  < onPaused:  " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.d(TAG, " << onStopped: " + activity.getClass().getSimpleName());
        startedCount--;

        // The flag check keeps onBackground from firing again if the receiver already marked the
        // app as being in the background.
        if (startedCount == 0 && !appInBackground) {
            appInBackground = true;
            // went to background
            if (this.appStatusListener != null) {
                appStatusListener.onBackground(activity);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.d(TAG, "<<< onDestroyed: " + activity.getClass().getSimpleName());
        activityStack.remove(activity);
    }

    /**
     * Walks from the newest entry back and skips activities that are finishing. Returns null if
     * the list is empty or every entry is finishing.
     */
    public static Activity getTopActivity() {
        Activity topActivity = null;
        if (!activityStack.isEmpty()) {
            // 从栈顶找第一个未结束的Activity
            for (int idx = activityStack.size() - 1; idx >= 0; idx--) {
                if (!activityStack.get(idx).isFinishing()) {
                    topActivity = activityStack.get(idx);
                    break;
                }
            }
        }
        Log.d(TAG, "=========== Top: " + (topActivity == null ? "null" : topActivity.getClass().getSimpleName()));
        return topActivity;
    }

    public static int getStartedCount() {
        return startedCount;
    }

    /**
     * Returns the live static list itself, so a caller who changes it also changes what this class
     * tracks.
     */
    public static List<Activity> getActivityStack() {
        return activityStack;
    }

    /**
     * Returns the first MainActivity found. If there is none, it returns the oldest created
     * activity, and it returns null if the list is empty.
     */
    public static Activity getMainActivity() {
        Activity mainActivity = null;
        if (!activityStack.isEmpty()) {
            for (Activity one : activityStack) {
                if (one instanceof MainActivity) {
                    mainActivity = one;
                    break;
                }
            }
            if (mainActivity == null) {
                mainActivity = activityStack.get(0);
            }
        }

        return mainActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (action == null) {
            return;
        }

        if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            // Only the "homekey" and "recentapps" reasons count. Other system-dialog closes are
            // ignored.
            String reason = intent.getStringExtra("reason");

            if (reason == null) {
                return;
            }
            if (reason.equals("homekey") || reason.equals("recentapps")) {
                if (!appInBackground) {
                    appInBackground = true;
                    if (this.appStatusListener != null) {
                        // getTopActivity can return null here, so the listener may receive null.
                        appStatusListener.onBackground(getTopActivity());
                    }
                }
            }
        }
    }

    public interface AppStatusListener {
        /**
         * app is in foreground
         */
        void onForeground(Activity activity);

        /**
         * app is in background
         */
        void onBackground(Activity activity);
    }
}
