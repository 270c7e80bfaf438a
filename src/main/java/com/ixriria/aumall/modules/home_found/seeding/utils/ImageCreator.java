/*
 * Abstract helper that crops a source bitmap to a square thumbnail and passes it to an AsyncTask,
 * which builds the filter preview bitmaps through DataHandler.getSmallPic off the main thread.
 */
package com.ixriria.aumall.modules.home_found.seeding.utils;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;

import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.utils.DpUtils;

import java.util.List;

/**
 * 在后台为缩略图生成滤镜小图
 */
public abstract class ImageCreator {

    public void loadImage(Bitmap priBitmap) {
        // The side is 80 dp (70 + 10) converted to pixels, so the thumbnail matches the preview
        // size on any screen density.
        int size = DpUtils.dp2px(70f + 10f);
        // extractThumbnail scales and center-crops the source to a size by size square, so the
        // filters run on a small image.
        Bitmap targetBitmap = ThumbnailUtils.extractThumbnail(priBitmap, size, size);

        SmallPicTask smallPicTask = new SmallPicTask();
        // execute runs doInBackground on a worker thread and then onPostExecute on the main
        // thread.
        smallPicTask.execute(targetBitmap);
    }

    private class SmallPicTask extends AsyncTask<Bitmap, Void, List<Bitmap>> {
        @Override
        protected List<Bitmap> doInBackground(Bitmap... params) {
            // Only the first bitmap is used, and the application context is passed so the task
            // does not keep a reference to an activity.
            List<Bitmap> bitmaps = DataHandler.getSmallPic(MyAumallApp.getApplication(), params[0]);

            return bitmaps;
        }

        @Override
        protected void onPostExecute(List<Bitmap> bitmaps) {
        }
    }

}
