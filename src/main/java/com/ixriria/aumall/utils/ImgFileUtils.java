package com.ixriria.aumall.utils;

import android.app.Activity;
import android.graphics.Bitmap;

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
        // The name comes from the current time in milliseconds, so two saves in the same
        // millisecond share a name.
        String fileName = System.currentTimeMillis() + ".jpg";
        CommonUtils.requestPermissionToSaveAlbum(activity, bitmap, fileName);
        return fileName;
    }
}
