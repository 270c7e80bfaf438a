/*
 * Converts between dp and pixels by display density; adding 0.5 before truncating rounds positive
 * results to nearest, so 10dp at density 2.75 is 27.5 + 0.5, giving 28px.
 */
package com.ixriria.aumall.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp and px conversions on the screen's density.
 */
public class DpUtils {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
