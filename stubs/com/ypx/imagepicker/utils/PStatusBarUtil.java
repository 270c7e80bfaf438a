// Stand-in for YImagePicker's status bar helper (com.ypx.imagepicker, not served).
package com.ypx.imagepicker.utils;

import android.content.Context;

public class PStatusBarUtil {
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
