/*
 * Passes each loaded drawable to the subclass and returns false from both callbacks, so Glide
 * still puts the drawable or its error placeholder on the target as usual.
 */
package com.ixriria.aumall.utils;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A Glide listener that hands over the loaded drawable; a failed load is only logged by Glide.
 */
public abstract class DrawableRequestListener implements RequestListener<Drawable> {

    public abstract void onLoadDrawableSuccess(Drawable drawable);

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Called before Glide sets the drawable on the target.
        onLoadDrawableSuccess(resource);
        return false;
    }
}
