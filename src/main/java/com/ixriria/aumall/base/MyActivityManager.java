package com.ixriria.aumall.base;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the last resumed screen, so that presenters and dialogs can reach it. Only a
 * BaseActivity is kept; other activities (SDK screens) leave the last one in place.
 */
public class MyActivityManager {
    private static final MyActivityManager instance = new MyActivityManager();

    private WeakReference<BaseActivity> currentActivity;

    private MyActivityManager() {
    }

    public static MyActivityManager getInstance() {
        return instance;
    }

    public BaseActivity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    public void setCurrentActivity(Activity activity) {
        if (activity instanceof BaseActivity) {
            currentActivity = new WeakReference<>((BaseActivity) activity);
        }
    }
}
