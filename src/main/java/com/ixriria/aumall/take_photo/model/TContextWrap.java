/*
 * Holds the Activity that TakePhotoImpl queries the content resolver with and that
 * PermissionManager checks permissions against.
 */
package com.ixriria.aumall.take_photo.model;

import android.app.Activity;

public class TContextWrap {
    private final Activity activity;

    private TContextWrap(Activity activity) {
        this.activity = activity;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity);
    }

    public Activity getActivity() {
        return activity;
    }
}
