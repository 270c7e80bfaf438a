package com.ixriria.aumall.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Drawables made from image files.
 */
public class DrawableUtil {

    /**
     * A selector that shows the first file while selected and the second otherwise.
     */
    public static StateListDrawable createDrawableSelector(String selectedPath, String normalPath) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_selected}, Drawable.createFromPath(selectedPath));
        drawable.addState(new int[]{}, Drawable.createFromPath(normalPath));
        return drawable;
    }
}
