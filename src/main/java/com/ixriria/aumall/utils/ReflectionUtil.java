package com.ixriria.aumall.utils;

import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;

import java.lang.reflect.Field;

/**
 * Settings that DrawerLayout does not offer.
 */
public class ReflectionUtil {

    /**
     * Widens the right edge from which the drawer is dragged open to the given share of the
     * screen width (1 = the whole width).
     */
    public static void setCustomRightEdgeSize(DrawerLayout drawerLayout, float displayWidthPercentage) {
        try {
            Field draggerField = DrawerLayout.class.getDeclaredField("mRightDragger");
            draggerField.setAccessible(true);
            ViewDragHelper dragger = (ViewDragHelper) draggerField.get(drawerLayout);
            Field edgeSizeField = ViewDragHelper.class.getDeclaredField("mEdgeSize");
            edgeSizeField.setAccessible(true);
            int width = drawerLayout.getResources().getDisplayMetrics().widthPixels;
            int edgeSize = Math.max(edgeSizeField.getInt(dragger), (int) (width * displayWidthPercentage));
            edgeSizeField.setInt(dragger, edgeSize);
            // On Android 10+ DrawerLayout's onLayout resets the edge to max(default edge, gesture inset).
            Field defaultEdgeSizeField = ViewDragHelper.class.getDeclaredField("mDefaultEdgeSize");
            defaultEdgeSizeField.setAccessible(true);
            defaultEdgeSizeField.setInt(dragger, edgeSize);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
