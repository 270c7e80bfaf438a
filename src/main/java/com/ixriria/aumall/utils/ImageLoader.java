/*
 * Wraps Glide for the app's image work: a path without an "http:" or "https:" start gets a fixed
 * static-host prefix, then loads into an ImageView with per-call placeholders, sizes, blur or
 * style suffixes. downPics fetches a gray and a selected image for each bottom-tab entry, copies
 * each into the app's internal files directory, and runs one callback once the batch's shared
 * counter of pending downloads reaches zero. radioFile decodes a local photo in two passes: first
 * it reads only the bounds so getSimpleSize can pick a sample size, then it decodes and turns the
 * picture by its EXIF orientation. Each downPics call owns its own counter; no other state is kept
 * between calls.
 */
package com.ixriria.aumall.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.exifinterface.media.ExifInterface;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.modules.home.newhome.m.ImageUnifyModel;
import com.ixriria.aumall.modules.splach.model.BottomAppImgDTO;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ImageLoader {

    /**
     * Maps a tab entry to its saved file name: types 1 gives the gray name and 2 the selected
     * name, and any other value gives null. For imgType 3 and types 2 the result is
     * "selectImg3.png", so entries sharing an imgType write to the same names and the later copy
     * overwrites the earlier.
     */
    private static String createFileName(BottomAppImgDTO dto,int types) {
        String filename = null;
        if (types == 1) {
            filename = String.format("grayImg%d.png", dto.getImgType());
        } else if (types == 2) {
            filename = String.format("selectImg%d.png", dto.getImgType());
        }
        return filename;
    }

    /**
     * @param dto      底部标签图片资源
     * @param activity 保存资源图片
     */
    private static void downSingleBottomImg(BottomAppImgDTO dto, Activity activity, AtomicInteger atomicInteger, Callable callable) {
        // Each request only downloads into Glide's cache and hands back the cached File. Its
        // listener then copies that file under its own name and counts down the shared counter, so
        // the two downloads may end in either order.
        RequestBuilder<File> grayDownload = Glide.with(activity).downloadOnly().load(handleImagePath(dto.getGrayImg()));

        RequestBuilder<File> selectDownload = Glide.with(activity).downloadOnly().load(handleImagePath(dto.getSelectImg()));

        // preload starts a request with no view target, so nothing is displayed; the listeners are
        // the only use of the result.
        grayDownload.addListener(new MyRequestListener(createFileName(dto,1), activity, atomicInteger, callable)).preload();
        selectDownload.addListener(new MyRequestListener(createFileName(dto,2), activity, atomicInteger, callable)).preload();
    }

    /**
     * A null or empty list starts nothing, so the callable is not called. Each entry starts two
     * downloads, and the callable runs once all downloads of this list have ended.
     */
    public static void downPics(List<BottomAppImgDTO> list, Activity activity, Callable callable) {
        if (list == null || list.isEmpty())return;
        // Counts the downloads of this list that have not ended yet.
        AtomicInteger atomicInteger = new AtomicInteger(list.size() * 2);
        for (int i = 0; i < list.size(); i++) {
            downSingleBottomImg(list.get(i), activity, atomicInteger, callable);
        }
    }

    /**
     * Listener for one download. It copies the fetched file under saveFileName and, together with
     * the other listeners of the same batch, fires downSuccess once the shared count reaches zero.
     */
    static class MyRequestListener implements RequestListener<File> {

        private String saveFileName;
        private Activity activity;
        /**
         * Shared by every listener of one downPics call; each ended download, failed or not, takes
         * one off.
         */
        private AtomicInteger atomicInteger;
        private Callable downSuccess;

        public MyRequestListener(String saveFileName, Activity activity, AtomicInteger atomicInteger, Callable downSuccess) {
            this.saveFileName = saveFileName;
            this.activity = activity;
            this.atomicInteger = atomicInteger;
            this.downSuccess = downSuccess;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
            // Returning false lets Glide do its own failure handling. A failed download has ended
            // too, so it is counted; its file keeps what an earlier start saved, if anything.
            if (atomicInteger.decrementAndGet() == 0) {
                try {
                    downSuccess.call();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            return false;
        }

        @Override
        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
            // The copy's return value is not checked, so the download counts as ended even when
            // saving yields "".
            saveFileToFileDir(resource, saveFileName, activity);
            // The callable runs once every download of this list has ended. An exception from it
            // is only printed.
            if (atomicInteger.decrementAndGet() == 0) {
                try {
                    downSuccess.call();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            return false;
        }
    }


    /**
     * Copies srcFile through a 1 KB buffer into filename inside the app's internal files
     * directory, replacing any file of that name, and returns the destination path. An IOException
     * while opening or copying is printed and "" is returned; the streams are closed in finally
     * whichever way the copy ends.
     */
    public static String saveFileToFileDir(File srcFile, String filename, Context context) {

        File saveDirectionFile = context.getFilesDir();

        File destFile = new File(saveDirectionFile, filename);

        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(srcFile);
            fos = new FileOutputStream(destFile);
            byte[] bytes = new byte[1024];
            int read = -1;
            while ((read = fis.read(bytes)) != -1) {
                fos.write(bytes, 0, read);
            }
            return destFile.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }

                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Loads the model's picture into iv. A click passes the model to CommonUtils.clickBannerImage
     * and then reports the click to the analytics helper; setting this listener replaces any
     * earlier click listener on iv.
     */
    public static void setImageViewClickListenerToAdWithHeight(ImageUnifyModel imageUnifyModel, ImageView iv, Activity activity) {
        displayImageWithHeight(activity, imageUnifyModel.getPic(), iv);
        View.OnClickListener listener = v -> {
            CommonUtils.clickBannerImage(activity, imageUnifyModel, v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        iv.setOnClickListener(listener);
    }

    /**
     * Same as the height variant except that the picture goes through displayImage(Context,
     * String, ImageView), so a pic naming an existing local file is shown from disk.
     */
    public static void setImageViewClickListenerToAd(ImageUnifyModel imageUnifyModel, ImageView iv, Activity activity) {
        displayImage(activity, imageUnifyModel.getPic(), iv);
        View.OnClickListener listener = v -> {
            CommonUtils.clickBannerImage(activity, imageUnifyModel, v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        iv.setOnClickListener(listener);
    }

    public static boolean isStartHttp(String imgUrl) {
        return !TextUtils.isEmpty(imgUrl) && (imgUrl.startsWith("http:") || imgUrl.startsWith("https:"));
    }

    /**
     * Relative paths get the static-host prefix, and absolute ones pass through unchanged. A null
     * value becomes the prefix followed by "null", and an empty one becomes the bare prefix,
     * because both fail isStartHttp.
     */
    public static String handleImagePath(String imgUrl) {
        String pic = imgUrl;
        if (!isStartHttp(imgUrl)) {
            pic = "https://static.shop.example/" + imgUrl;
        }
        return pic;
    }

    /**
     * Prefixes a non-empty relative path, then, for a non-null type, appends a style unless the
     * path already has one. Types 1, 2 and 3 pick goods-small, goods-middle and goods-lager; any
     * other type adds nothing. For "a/b.jpg" and type 2 the result is the prefix plus
     * "a/b.jpg?x-oss-process=style/goods-middle".
     */
    public static String handleImagePath(String imgUrl, Integer type) {
        if (!TextUtils.isEmpty(imgUrl) && !(imgUrl.startsWith("http:") || imgUrl.startsWith("https:"))) {
            imgUrl = "https://static.shop.example/" + imgUrl;
        }
        if (type == null) {
            return imgUrl;
        }
        // The contains check stops a second style from being added when an already styled path is
        // passed in again.
        if (!imgUrl.contains("?x-oss-process=style/")) {
            switch (type) {
                case 1:
                    imgUrl += "?x-oss-process=style/goods-small";
                    break;
                case 2:
                    imgUrl += "?x-oss-process=style/goods-middle";
                    break;
                case 3:
                    imgUrl += "?x-oss-process=style/goods-lager";
                    break;
            }
        }
        return imgUrl;
    }

    /**
     * Shows a head image, with the default head picture both while loading and on failure.
     */
    public static void displayHeadImage(Context context, String imgUrl, ImageView imageView) {
        if (context == null)
            return;

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.chead_pic)          //加载中的图片
                .error(R.mipmap.chead_pic)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        Glide.with(context).load(handleImagePath(imgUrl)).apply(options).into(imageView);
    }

    public static void displayTypeImage(Context context, Integer source, ImageView imageView) {
        if (context == null)
            return;

        Glide.with(context).load(source).into(imageView);
    }

    /**
     * Fits the image to the full screen width and sets the view's height to keep the aspect ratio.
     * A SimpleTarget receives the decoded bitmap without Glide sizing it to the view. For a 1080
     * px screen and a 750 × 1500 bitmap, height = 1080 * 1500 / 750 = 2160, using integer
     * division.
     */
    public static void displayImage(ImageView imageView, String imgUrl) {
        int width = ScreenUtils.getScreenWidth(imageView.getContext());
        Glide.with(imageView.getContext()).asBitmap().load(handleImagePath(imgUrl)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                int imageWidth = resource.getWidth();
                int imageHeight = resource.getHeight();
                int height = width * imageHeight / imageWidth;
                // A view that is not yet in a layout has no params, so new ones are made;
                // otherwise the existing params are changed and set again so the view lays out
                // anew.
                ViewGroup.LayoutParams para = imageView.getLayoutParams();
                if (para == null) {
                    para = new ViewGroup.LayoutParams(width, height);
                } else {
                    para.width = width;
                    para.height = height;
                }
                imageView.setLayoutParams(para);
                imageView.setImageBitmap(resource);
            }
        });
    }

    public static void displayImage(Context context, String imgUrl, ImageView imageView, int width, int height) {
        if (context == null) {
            return;
        }

        // override makes Glide decode at width × height pixels instead of the view's measured
        // size.
        Glide.with(context).load(handleImagePath(imgUrl)).override(width, height).into(imageView);
    }

    public static void displayImageWithHeight(Context context, String imgUrl, ImageView imageView) {
        // An empty url returns without touching the view, so the view keeps whatever it showed.
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        if (context == null) {
            return;
        }
        Glide.with(context).load(handleImagePath(imgUrl)).into(imageView);
    }

    public static void displayImage(Context context, String imgUrl, ImageView imageView) {
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        if (context == null) {
            return;
        }
        // A path naming an existing regular file is shown from disk with the banner placeholders;
        // anything else is treated as a remote path.
        if (new File(imgUrl).isFile()) {
            displayResourceImage(context, imgUrl, imageView);
            return;
        }
        Glide.with(context).load(handleImagePath(imgUrl)).into(imageView);
    }

    public static void displayImageHaveCallback(Context context, String imgUrl, RequestListener<Drawable> callback) {
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        if (context == null) {
            return;
        }
        // No view is given: preload fetches into Glide's caches, and the callback receives the
        // Drawable or the failure.
        Glide.with(context).load(handleImagePath(imgUrl)).addListener(callback).preload();
    }

    public static void displayImage(Context context, String imgUrl, ImageView imageView, Integer type) {
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        if (context == null) {
            return;
        }
        // type picks the style suffix through handleImagePath(String, Integer); a null type leaves
        // the url unstyled.
        Glide.with(context).load(handleImagePath(imgUrl, type)).into(imageView);
    }

    public static void displayBlurImage(Context context, Integer source, ImageView imageView,
                                         int radius, int sampling) {
        if (context == null) {
            return;
        }
        // source is a resource id that reaches Glide without path handling; radius and sampling go
        // to the blur as given.
        Glide.with(context).load(source).transform(new BlurTransformation(radius, sampling)).into(imageView);
    }

    public static void displayItemImage(Context context, String imgUrl, ImageView imageView, int placeHolder) {
        if (context == null)
            return;
        RequestOptions options = new RequestOptions()
                .placeholder(placeHolder)          //加载中的图片
                .error(placeHolder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        Glide.with(context).load(handleImagePath(imgUrl)).apply(options).into(imageView);
    }

    public static void displayItemImage(Context context, String imgUrl, ImageView imageView) {
        if (context == null)
            return;
        // An empty url sets the loading picture directly and skips Glide.
        if (TextUtils.isEmpty(imgUrl)) {
            imageView.setImageResource(R.mipmap.preloading_pic);
            return;
        }
        if (!imgUrl.startsWith("http:") && !imgUrl.startsWith("https:")) {
            imgUrl = "https://static.shop.example/" + imgUrl;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.preloading_pic)          //加载中的图片
                .error(R.mipmap.preloading_pic)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        Glide.with(context).load(imgUrl).apply(options).into(imageView);
    }

    public static void displayItemBitMapImage(Context context, String imgUrl, ImageView imageView) {
        if (context == null)
            return;
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.preloading_pic)          //加载中的图片
                .error(R.mipmap.preloading_pic)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        // asBitmap makes Glide decode to a static Bitmap, so an animated source shows a single
        // frame.
        Glide.with(context).asBitmap().load(handleImagePath(imgUrl)).apply(options).into(imageView);
    }

    /**
     * Builds the full url without loading anything. A null or empty value gives the bare prefix,
     * while handleImagePath turns null into the prefix plus "null".
     */
    public static String getImagePath(String imgUrl) {
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = "";
        }
        if (!imgUrl.startsWith("http:") && !imgUrl.startsWith("https:")) {
            imgUrl = "https://static.shop.example/" + imgUrl;
        }
        return imgUrl;
    }

    /**
     * Loads through the application's Glide request manager, so the request follows the
     * application's lifetime rather than an activity's.
     */
    public static void displayBannerImage(Context context, String imgUrl, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_banner)          //加载中的图片
                .error(R.mipmap.ic_banner)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        Glide.with(MyAumallApp.getApplication()).load(handleImagePath(imgUrl)).apply(options).into(imageView);
    }

    /**
     * Wraps filePath in a file Uri so Glide reads it from local storage; the banner picture covers
     * loading and failure.
     */
    public static void displayResourceImage(Context context, String filePath, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_banner)          //加载中的图片
                .error(R.mipmap.ic_banner)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        Glide.with(context).load(Uri.fromFile(new File(filePath))).apply(options).into(imageView);
    }

    public static void displayMipmapImage(Integer mipmapId, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_banner)          //加载中的图片
                .error(R.mipmap.ic_banner)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(MyAumallApp.getApplication()).load(mipmapId).apply(options).into(imageView);
    }

    /**
     * Decodes a photo file scaled down toward reqWidth × reqHeight and turns it by its EXIF
     * orientation. A maxSampling other than 0 caps the sample size: if getSimpleSize gives 4 and
     * maxSampling is 2, the decoder uses 2. A failed EXIF read is printed and the photo is left
     * unturned.
     */
    public static Bitmap radioFile(String mCurrentPhotoPath, int reqWidth, int reqHeight, int maxSampling) {
        //1.设置为true,不分配内存,只获取图片指定属性
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass only fills outWidth and outHeight and allocates no pixels, so the size can be
        // chosen before the real decode.
        options.inJustDecodeBounds = true;
        // RGB_565 stores two bytes per pixel and no alpha, half the memory of ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        //2.加载图片
        BitmapFactory.decodeFile(mCurrentPhotoPath, options);
        int width = options.outWidth;
        int height = options.outHeight;
        //3.计算缩放比例
        if (maxSampling != 0) {
            options.inSampleSize = Math.min(maxSampling, getSimpleSize(width, height, reqWidth, reqHeight));
        } else {
            options.inSampleSize = getSimpleSize(width, height, reqWidth, reqHeight);
        }
        //4.再次将options.inJustDecodeBounds设为false,加载图片
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(mCurrentPhotoPath, options);//再次解析
        // 1 is the normal orientation, and it is also kept when the file has no tag or cannot be
        // read.
        int orientation = 1;
        try {
            ExifInterface mOri = new ExifInterface(mCurrentPhotoPath);//这里要注意是在哪里拿的图片- -。
            orientation = mOri.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Value 6 gets a 90 degree turn and value 8 a 270 degree turn about the center.
        if (orientation == 6 || orientation == 8) {
            Matrix matrix = new Matrix();
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            matrix.setRotate(orientation == 8 ? 270.0f : 90.0f, w / 2f, h / 2f);
            try {
                // The turned copy replaces bitmap; if it cannot be allocated, the unturned decode
                // is returned.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
            } catch (OutOfMemoryError e) {
                // 内存不足时返回未旋转的图片
            }
        }
        return bitmap;
    }

    /**
     * Works like the four-argument radioFile, then keeps at most krockWidth × krockHeight pixels
     * from the top-left of the decode, turning that region for orientations 6 and 8. A failed
     * decode returns null before any EXIF read. For a 2000 × 1500 decode with limits 1080 × 1920,
     * the region kept is 1080 × 1500.
     */
    public static Bitmap radioFile(String mCurrentPhotoPath, int reqWidth, int reqHeight, int maxSampling, int krockWidth, int krockHeight) {
        //1.设置为true,不分配内存,只获取图片指定属性
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        //2.加载图片
        BitmapFactory.decodeFile(mCurrentPhotoPath, options);
        int width = options.outWidth;
        int height = options.outHeight;
        //3.计算缩放比例
        if (maxSampling != 0) {
            options.inSampleSize = Math.min(maxSampling, getSimpleSize(width, height, reqWidth, reqHeight));
        } else {
            options.inSampleSize = getSimpleSize(width, height, reqWidth, reqHeight);
        }
        //4.再次将options.inJustDecodeBounds设为false,加载图片
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(mCurrentPhotoPath, options);//再次解析
        if (bitmap == null) {
            return null;
        }
        int orientation = 1;
        try {
            ExifInterface mOri = new ExifInterface(mCurrentPhotoPath);//这里要注意是在哪里拿的图片- -。
            orientation = mOri.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Matrix matrix = new Matrix();
        if (orientation == 6 || orientation == 8) {
            matrix.setRotate(orientation == 8 ? 270.0f : 90.0f, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
            try {
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, Math.min(bitmap.getWidth(), krockWidth),
                        Math.min(bitmap.getHeight(), krockHeight), matrix, true);
            } catch (OutOfMemoryError e) {
                // 内存不足时返回原图
            }
        } else {
            try {
                // A zero-degree rotation leaves the pixels unturned, so this branch only crops to
                // the limits.
                matrix.setRotate(0f, bitmap.getWidth(), bitmap.getHeight());
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, Math.min(bitmap.getWidth(), krockWidth),
                        Math.min(bitmap.getHeight(), krockHeight), matrix, true);
            } catch (OutOfMemoryError e) {
                // 内存不足时返回原图
            }
        }
        return bitmap;
    }

    /**
     * Picks a whole-number shrink factor from the longer side only: the width divided by reqWidth
     * for landscape, or the height divided by reqHeight for portrait, using integer division. A
     * 4000 × 3000 image with reqWidth 1000 gives 4, and a square image or one within the limits
     * gives 1.
     */
    private static int getSimpleSize(int outWidth, int outHeight, int reqWidth, int reqHeight) {

        int size = 1;
        //图片宽度大于要显示的宽度
        if (outWidth > outHeight && outWidth > reqWidth ) {
            //计算收缩的比例
            size = outWidth / reqWidth;
        } else if (outHeight > outWidth && outHeight > reqHeight) {
            size = outHeight / reqHeight;
        }
        if (size <= 1) {
            size = 1;
        }

        return size;

    }

    /**
     * Adapter for file requests: failures return false so Glide runs its own error handling, and
     * subclasses supply only onResourceReady.
     */
    public abstract static class RequestListenerImpl implements RequestListener<File> {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
            return false;
        }

        @Override
        public abstract boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource);
    }

}
