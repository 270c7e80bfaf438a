package com.ixriria.aumall.utils;

import android.content.Context;

/**
 * dp to px on a context's density.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
