/*
 * Lets the Unicorn SDK load images through Glide. loadImage turns the requested size into a Glide
 * target size, decodes the url as a Bitmap in the background, and reports the result to the SDK's
 * listener.
 */
package com.ixriria.aumall.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * Glide加载器，供七鱼SDK加载图片
 */

public class GlideImageLoader implements UnicornImageLoader {
    private Context context;

    public GlideImageLoader(Context context) {
        // 建议能使用ApplicationContext，避免使用到Activity相关功能
        this.context = context.getApplicationContext();
    }

    @Override
    public void loadImage(String url, int width, int height, final ImageLoaderListener listener) {
        // If either size is 0 or negative, both become SIZE_ORIGINAL. For example, (200, 0) loads
        // the image at its full size.
        if (width <= 0 || height <= 0) {
            width = Target.SIZE_ORIGINAL;
            height = Target.SIZE_ORIGINAL;
        }

        // With the application context, Glide ties the request to the app's lifecycle, so the
        // request is not cancelled when an activity stops.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>(width, height) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // With a null listener the decoded bitmap is dropped.
                        if (listener != null) {
                            listener.onLoadComplete(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (listener != null) {
                            // Glide's own error cause is not passed on. The listener gets a new
                            // Throwable with a fixed message.
                            Throwable throwable = new Throwable("网易七鱼加载图片失败");
                            listener.onLoadFailed(throwable);
                        }
                    }
                });
    }

    @Override
    public Bitmap loadImageSync(String url, int width, int height) {
        return null;
    }
}
