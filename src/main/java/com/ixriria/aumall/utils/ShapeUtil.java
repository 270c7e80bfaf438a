package com.ixriria.aumall.utils;

import android.graphics.drawable.GradientDrawable;

/**
 * Shapes made in code.
 */
public class ShapeUtil {

    /**
     * A filled rectangle of the color with corners of radiusDp.
     */
    public static GradientDrawable getGradientDrawable(int color, float radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(DpUtils.dp2px(radiusDp));
        return drawable;
    }
}
