package com.ixriria.aumall.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

/**
 * Uris of the app's own resources.
 */
public class UriUtils {

    /**
     * android.resource://<package>/<resId>
     */
    public static Uri getUriFromResId(int resId, Context context) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId);
    }
}
