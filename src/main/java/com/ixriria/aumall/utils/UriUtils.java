/*
 * Builds an android.resource uri string from the package name and a numeric resource id, for calls
 * that take a uri rather than an id.
 */
package com.ixriria.aumall.utils;

import android.content.ContentResolver;
import android.content.Context;

/**
 * Uris of the app's own resources.
 */
public class UriUtils {

    /**
     * android.resource://<package>/<resId>
     */
    public static String getUriFromResId(int resId, Context context) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId;
    }
}
