/*
 * Static helpers for the seeding image screens: a check of whether a timestamp lies more than a
 * day from now, the ordered list of named filter entries, a routine that makes one small bitmap
 * per filter entry, and null-safe helpers for recycling bitmaps and testing collections.
 */
package com.ixriria.aumall.modules.home_found.seeding.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

public class DataHandler {

    @SuppressLint("SimpleDateFormat")
    public static boolean isLoad(String date) {
        // A new formatter is made on each call because SimpleDateFormat keeps internal state and
        // is not safe to share between threads.
        SimpleDateFormat dtf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long time = 0;
        try {
            // If parsing fails, time stays 0, so the gap to the current time far exceeds a day and
            // the method returns true.
            time = dtf.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The limit is 86,400,000 ms: a time 25 hours ago or ahead returns true, and one 23 hours
        // away returns false.
        return Math.abs(time - System.currentTimeMillis()) > 24 * 60 * 60 * 1000;
    }


    /**
     * The order of entries here is the order of the bitmaps that getSmallPic returns, with the
     * NORMAL entry first.
     */
    public static List<FilterEffect> filters = new ArrayList<>();

    static {
        filters.clear();
        filters.add(new FilterEffect("原图", GPUImageFilterTools.FilterType.NORMAL, 0));
        filters.add(new FilterEffect("绮丽", GPUImageFilterTools.FilterType.ACV_GAOLENG, 0));
        filters.add(new FilterEffect("浅滩", GPUImageFilterTools.FilterType.ACV_QINGXIN, 0));
        filters.add(new FilterEffect("和风", GPUImageFilterTools.FilterType.ACV_WENNUAN, 0));
        filters.add(new FilterEffect("可可", GPUImageFilterTools.FilterType.ACV_DANHUANG, 0));
        filters.add(new FilterEffect("午后", GPUImageFilterTools.FilterType.ACV_MORENJIAQIANG, 0));
        filters.add(new FilterEffect("留声", GPUImageFilterTools.FilterType.ACV_AIMEI, 0));
    }

    /**
     * 这里只创建小图
     */
    public static List<Bitmap> getSmallPic(Context context, Bitmap bitmap) {
        List<Bitmap> bitmaps = new ArrayList<>();
        // One GPUImage instance is reused for every entry rather than one per filter.
        GPUImage mGpuImage = new GPUImage(context);

        for (FilterEffect filter : filters) {
            // The previous image is cleared before the source bitmap is set again, so each pass
            // starts from the original input.
            mGpuImage.deleteImage();
            mGpuImage.setImage(bitmap);
            // One bitmap is added per filter entry, so the result has filters.size() items, seven
            // with the list above.
            bitmaps.add(mGpuImage.getBitmapWithFilterApplied());
        }
        return bitmaps;
    }

    /**
     * 为了避免内存不足,在使用完后应及时释放bitmap
     */
    public static void recycleBitmap(Bitmap bitmap) {
        // Null and already-recycled bitmaps are skipped, so the method can be called more than
        // once on the same bitmap.
        if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
    }

    public static boolean collectionNotEmpty(Collection<?> collection) {
        // A null collection and an empty one both count as empty.
        return collection != null && collection.size() > 0;
    }
}
