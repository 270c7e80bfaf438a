/*
 * Builds a millisecond-timestamp .jpg name and passes the bitmap and name to CommonUtils to
 * request permission and save, and removes the plain files in the ExampleMall folder on external
 * storage.
 */
package com.ixriria.aumall.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;

/**
 * 用来保存图片到相册的工具类
 */
public class ImgFileUtils {

    /**
     * 申请权限后保存图片到相册
     *
     * @param bitmap bitmap对象
     * @return 生成的文件名
     */
    public static String saveImageToGallery(Activity activity, Bitmap bitmap) {
        // The name is returned whatever the save outcome, which this method never sees.
        String fileName = System.currentTimeMillis() + ".jpg";
        CommonUtils.requestPermissionToSaveAlbum(activity, bitmap, fileName);
        return fileName;
    }

    /**
     * 清空保存图片的目录（CommonUtils 把图片存在外部存储的 ExampleMall 目录）
     */
    public static void deleteDir() {
        // listFiles gives null when the folder is missing or unreadable; subfolders are left
        // alone.
        File[] files = new File(Environment.getExternalStorageDirectory(), "ExampleMall").listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
