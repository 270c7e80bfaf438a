/*
 * Reads the context's display metrics on every call, without caching. dip2px rounds to nearest: 10
 * dp at density 2.75 gives 27.5 + 0.5 = 28 px.
 */
package com.ixriria.aumall.modules.home_found.seeding.red_tag;

import android.content.Context;

/**
 * Screen size and dp conversion for the tag views.
 */
public class Density {

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
