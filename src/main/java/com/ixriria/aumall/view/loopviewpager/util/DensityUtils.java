/*
 * Converts dp to the nearest whole pixel: 3 dp at density 1.5 is 4.5, plus 0.5 truncates to 5.
 */
package com.ixriria.aumall.view.loopviewpager.util;

import android.content.Context;

public class DensityUtils {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
