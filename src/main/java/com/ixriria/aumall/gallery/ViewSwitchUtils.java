/*
 * Cross-fades an ImageView from its current picture to a new bitmap by building or reusing a
 * two-layer TransitionDrawable. On repeat calls, the previous end layer becomes the new start
 * layer, so successive switches chain. A drawable that is neither a transition nor a bitmap starts
 * from a flat grey color instead.
 */
package com.ixriria.aumall.gallery;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

/**
 * 类描述：可控背景过度工具
 */

public class ViewSwitchUtils {
    /**
     * 修改背景可过度（在不断修改透明范围的情况下不要直接用，默认时间动画）
     * 类全路径：com.ixriria.aumall.gallery.ViewSwitchUtils
     * 参数：[backImage, mCopyBitmap]
     * 返回值：void
     */
    public static void startSwitchBackgroundAnim(ImageView backImage, Bitmap mCopyBitmap) {
        Drawable oldBackground = backImage.getDrawable();
        TransitionDrawable transitionDrawable = null;
        //判断类型
        if (oldBackground instanceof TransitionDrawable) {
            transitionDrawable = (TransitionDrawable) oldBackground;
            // Layer 1 holds the bitmap shown after the previous transition, and it becomes the
            // starting image this time.
            oldBackground = transitionDrawable.findDrawableByLayerId(transitionDrawable.getId(1));
        } else if (!(oldBackground instanceof BitmapDrawable)) {
            oldBackground = new ColorDrawable(0xffc2c2c2);
        }
        if (transitionDrawable == null) {
            //将二者合并（以将就前后两次的背景透明度不断调整）
            transitionDrawable = new TransitionDrawable(new Drawable[]{oldBackground, new BitmapDrawable(
                    mCopyBitmap)});
            // Layer ids are set equal to their indexes so findDrawableByLayerId and
            // setDrawableByLayerId can address them on later calls.
            transitionDrawable.setId(0, 0);
            transitionDrawable.setId(1, 1);
            // With cross-fade, the first layer fades out as the second fades in, rather than the
            // second being drawn over a fully visible first.
            transitionDrawable.setCrossFadeEnabled(true);
            backImage.setImageDrawable(transitionDrawable);
        } else {
            //矫正透明度
            transitionDrawable.setDrawableByLayerId(transitionDrawable.getId(0), oldBackground);
            transitionDrawable.setDrawableByLayerId(transitionDrawable.getId(1), new BitmapDrawable(mCopyBitmap));
        }
        // Each call restarts a 1000 ms fade from layer 0 to layer 1.
        transitionDrawable.startTransition(1000);
    }
}
