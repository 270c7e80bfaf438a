/*
 * Hands out one process-wide cache object, made on the first get, whose folder sits under the
 * app's internal cache directory; the lock keeps two concurrent first calls from building two
 * objects.
 */
package com.ixriria.aumall.utils.BiometricPrompt;

import android.content.Context;

import java.io.File;

/**
 * A small file cache in the app's cache directory ("ACache").
 */
public class ACache {
    private static ACache instance;

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        cacheDir.mkdirs();
    }

    public static synchronized ACache get(Context context) {
        if (instance == null) {
            instance = new ACache(new File(context.getCacheDir(), "ACache"));
        }
        return instance;
    }
}
