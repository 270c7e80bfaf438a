// Stand-in for YImagePicker's size helpers (com.ypx.imagepicker, not served).
package com.ypx.imagepicker.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class PViewSizeUtils {
    public static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Sets the view's width, and its height to width times heightRatio. */
    public static void setViewSize(View view, int width, float heightRatio) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, (int) (width * heightRatio));
        }
        lp.width = width;
        lp.height = (int) (width * heightRatio);
        view.setLayoutParams(lp);
    }
}
