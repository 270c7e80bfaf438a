/*
 * Connects the ypx image picker to this app's screens. Glide draws list and crop previews, and a
 * bottom bar layout is inflated. Tapping an image opens BigImageActivity with the non-video items,
 * the tapped item's index among them and the current selection. Tapping a video works on a
 * background thread: it saves the first frame as a JPEG cover, renames the file, has the media
 * scanner index it, and hands the updated item to the listener on the UI thread.
 */
package com.ixriria.aumall.modules.home_found.seeding.style;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_found.seeding.activity.BigImageActivity;
import com.bumptech.glide.Glide;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.ICropPickerBindPresenter;
import com.ypx.imagepicker.utils.PFileUtil;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class RedBookCropPresenter implements ICropPickerBindPresenter {

    @Override
    public void displayListImage(ImageView imageView, ImageItem imageItem) {
        Glide.with(imageView.getContext()).load(imageItem.path).into(imageView);
    }

    @Override
    public void displayCropImage(ImageView imageView, String path) {
        Glide.with(imageView.getContext()).load(path).into(imageView);
    }

    @Override
    public View getBottomView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return inflater.inflate(R.layout.layout_bottom_red_book, null);
    }

    @Override
    public void showDraftDialog(Context context) {
    }

    @Override
    public void clickImage(Activity activity, int i, List<ImageItem> list, List<ImageItem> selectedList) {
        if (list == null || list.isEmpty()) {
            return;
        }

        Bundle bundle = new Bundle();
        // 只保留图片，过滤掉视频
        List<ImageItem> allMedia = new ArrayList<>();
        for (ImageItem item : list) {
            if (!item.isVideo()) {
                allMedia.add(item);
            }
        }
        
        // 找到当前点击的媒体文件在列表中的位置
        int position = allMedia.indexOf(list.get(i));
        
        bundle.putInt("position", position);
        // allMedia is an ArrayList, so this cast works; selectedList must also be a serializable
        // List or the next cast throws.
        bundle.putSerializable("all_images", (Serializable) allMedia);
        bundle.putSerializable("selected_images", (Serializable) selectedList);
        BigImageActivity.launchActivity(activity, BigImageActivity.class, bundle);
    }

    /**
     * clickVideo sets these to the picked item's own size, then getVideoThumbPath fills them from
     * the first frame, all under one lock. If frame extraction fails, they keep the item's size.
     */
    private int videoWidth, videoHeight;

    @Override
    public void clickVideo(Activity activity, ImageItem imageItem, boolean b, OnImagePickCompleteListener onImagePickCompleteListener) {
        Log.d("sssss", "clickVideo: ");
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<ImageItem> result = new ArrayList<>();
                final String path;
                final int width, height;
                // The lock keeps a second clickVideo from changing videoWidth and videoHeight
                // between getVideoThumbPath setting them and this copy into locals.
                synchronized (RedBookCropPresenter.this) {
                    videoWidth = imageItem.width;
                    videoHeight = imageItem.height;
                    path = getVideoThumbPath(imageItem.path);
                    width = videoWidth;
                    height = videoHeight;
                }
                // If the frame could not be saved, path is "" and that becomes the crop URL.
                imageItem.setCropUrl(path);
                try {
                    Path oldPath = Paths.get(imageItem.path);
                    // Renames the video in place to crop_video plus the current millis. If the
                    // move throws, the trace is logged and the listener is never called, though
                    // the crop URL is already set.
                    Path newPath = Files.move(oldPath, oldPath.resolveSibling("crop_video" + System.currentTimeMillis() + ".mp4"));
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri contentUri = Uri.fromFile(newPath.toFile());
                    mediaScanIntent.setData(contentUri);
                    activity.sendBroadcast(mediaScanIntent);
                    imageItem.path = newPath.toAbsolutePath().toString();
                    imageItem.width = width;
                    imageItem.height = height;
                    result.add(imageItem);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (onImagePickCompleteListener != null) {
                            onImagePickCompleteListener.onVideoPickComplete(result);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 获取视频第一帧 图片 存入本地
     */
    private String getVideoThumbPath(String mPath) {
        // The retriever is released in finally on every path. Any exception returns "", and one
        // thrown before the frame is read, such as a null frame, leaves videoWidth and videoHeight
        // unchanged.
        MediaMetadataRetriever media =  new MediaMetadataRetriever();
        String imagePath = "";
        try {
            media.setDataSource(mPath);// 本地视频的路径
            Bitmap bitmap = media.getFrameAtTime();
            videoWidth = bitmap.getWidth();
            videoHeight = bitmap.getHeight();
            File targetFile = new File(ImagePicker.cropPicSaveFilePath, "video_firstFrame" + System.currentTimeMillis() + ".jpg");
            imagePath = PFileUtil.saveBitmapToLocalWithJPEG(bitmap, targetFile.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return imagePath;
    }
}
