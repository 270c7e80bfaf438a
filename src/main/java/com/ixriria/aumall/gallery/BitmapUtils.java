/*
 * Bitmap helpers. getBitmap crops a view's on-screen area out of the activity's decor-view drawing
 * cache. reSize squeezes a bitmap vertically based on screen width and density. scaleImage decodes
 * a resource with a sample size that calculateInSampleSize derives from the image bounds and a
 * square target. MIN_WIDTH is the width below which no subsampling is applied.
 */
package com.ixriria.aumall.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

/**
 * view转bitmap可定制
 *
 */

public class BitmapUtils {
    // 最小宽度
    public static int MIN_WIDTH = 100;


    /**
     * 获取截屏的ｂｉｔｍａｐ
     * 类全路径：com.ixriria.aumall.gallery.BitmapUtils
     *
     * @param screenShotView
     * @param activity
     * @return
     */
    public static Bitmap getBitmap(View screenShotView, Activity activity) throws Exception {
        // 获取屏幕
        View screen = activity.getWindow().getDecorView();

        // The cache must be enabled and built before getDrawingCache returns the full window
        // image; it is torn down again after cropping.
        screen.setDrawingCacheEnabled(true);
        screen.buildDrawingCache();
        //获取屏幕整张图片
        Bitmap bitmap = screen.getDrawingCache();

        // When no cache is available, cropping is skipped and null is returned to the caller.
        if (bitmap != null) {
            //需要截取的长和宽
            int outWidth = screenShotView.getWidth();
            int outHeight = screenShotView.getHeight();

            //获取需要截图部分的在屏幕上的坐标(view的左上角坐标)
            int[] viewLocationArray = new int[2];
            // The view's top-left screen coordinates serve as the crop origin in the full-window
            // image, so the view must lie wholly inside it or createBitmap throws.
            screenShotView.getLocationOnScreen(viewLocationArray);

            //从屏幕整张图片中截取指定区域
            bitmap = Bitmap.createBitmap(bitmap, viewLocationArray[0], viewLocationArray[1], outWidth, outHeight);
        }
        // The cache is released and disabled so the decor view goes back to drawing normally.
        screen.destroyDrawingCache();
        screen.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * 压缩bitmap
     * 类全路径：com.ixriria.aumall.gallery.BitmapUtils
     *
     * @param shareBitmap
     * @param mContext
     * @return
     */
    public static Bitmap reSize(Bitmap shareBitmap, Context mContext) {
        int width = shareBitmap.getWidth();
        int height = shareBitmap.getHeight();
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels; // 获取屏幕分辨率宽度
        int screenHeight = dm.heightPixels;
        // Example: 1080 screen pixels, density 3.0 and a 500-pixel-wide bitmap give 1080 / (3.2 *
        // 500) = 0.675, so the height shrinks to 67.5% while the width stays; a ratio of 1 or more
        // leaves the bitmap unscaled.
        float wi = screenWidth / ((dm.density + 0.2f) * width);
        Matrix matrix = new Matrix();
        if (wi < 1.000) {
            matrix.postScale(1.00f, wi); // 长和宽放大缩小的比例
        } else {   //不缩小
            matrix.postScale(1.00f, 1.00f);
        }
        Log.d("Main", "screenWidth:" + screenWidth);
        Log.d("Main", "screenHeight:" + screenHeight);
        Log.d("Main", "widthold:" + width);
        Log.d("Main", "heightold:" + height);
        // With filtering on, the matrix is applied while copying; the identity matrix from the
        // else branch keeps the original size.
        shareBitmap = Bitmap.createBitmap(shareBitmap, 0, 0, width,
                height, matrix, true);
        width = shareBitmap.getWidth();
        height = shareBitmap.getHeight();
        Log.d("Main", "widthnew:" + width);
        Log.d("Main", "heightnew:" + height);
        return shareBitmap;
    }

    /**
     * 缩放图片
     *
     * @param res
     * @param id
     * @param size
     * @return
     */
    public static Bitmap scaleImage(Resources res, int id, int size) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass decodes only the bounds into outWidth and outHeight without allocating
        // pixels, so the sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        //不加载，获取options
        BitmapFactory.decodeResource(res, id, options);
        //设置显示图片的比例
        options.inSampleSize = calculateInSampleSize(options, size, size);
        //加载图片
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, id, options);
    }

    /**
     * Returns 1 for images narrower than MIN_WIDTH. Otherwise, it aligns the target orientation,
     * divides each image side by its matched target and keeps the larger rounded ratio.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int sampleSize = 1;

        // 缩小图片
        if (width < MIN_WIDTH) {
            return sampleSize;
        }

        // 交换目标宽高
        if (!((width > height && reqWidth < reqHeight) || (width < height && reqWidth > reqHeight))) {
            int tempValue = reqHeight;
            reqHeight = reqWidth;
            reqWidth = tempValue;
        }

        // Example: a 2000x1000 image with target 500 gives heightRatio round(1000/500) = 2 and
        // widthRatio round(2000/500) = 4, so the sample size is 4.
        if (height > reqWidth || width > reqHeight) {

            final int heightRatio = Math.round((float) height / (float) reqWidth);
            final int widthRatio = Math.round((float) width / (float) reqHeight);

            sampleSize = heightRatio < widthRatio ? widthRatio : heightRatio;
        }
        return sampleSize;
    }
}
