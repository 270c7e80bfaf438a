package com.ixriria.aumall.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Screen size in pixels and pictures of views.
 */
public class ScreenUtils {

    /**
     * The screen as the phone is held upright, whichever way it is turned: the width is the short
     * side and the height the long one, as the rooms that turn to landscape size their views
     * (RightDialogBuilder, the landscape sheets, BaseActivity.autoConvertDensity's 375 design width).
     * Read from the application's resources: an Activity's getResources may itself ask for the screen
     * width.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getApplicationContext().getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getApplicationContext().getResources().getDisplayMetrics();
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * A picture of a view on screen, at its current size.
     */
    public static Bitmap snapView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * A picture of a view that is not on screen (inflated in code): it is measured and laid out at
     * its own size first.
     */
    public static Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getMeasuredWidth(), 1), Math.max(view.getMeasuredHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The second picture drawn over the first, at the first one's size.
     */
    public static Bitmap combineBitmap(Bitmap background, Bitmap foreground) {
        Bitmap result = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(background, 0, 0, null);
        canvas.drawBitmap(foreground, 0, 0, null);
        return result;
    }

    /**
     * Same as combineBitmap: the picture with the moved tags drawn over the photo.
     */
    public static Bitmap toConformBitmap(Bitmap background, Bitmap foreground) {
        return combineBitmap(background, foreground);
    }
}
