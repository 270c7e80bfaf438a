package com.ixriria.aumall.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Pictures of the seeding (种草) detail kept in memory for its posters and shares.
 */
public class PosterXQImgCache {
    private static final PosterXQImgCache instance = new PosterXQImgCache();

    private final LruCache<String, Bitmap> imgCache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static PosterXQImgCache getInstance() {
        return instance;
    }

    /**
     * Drops every kept picture, before the pictures of a new share are fetched.
     */
    public void removeImgCache() {
        imgCache.evictAll();
    }
}
