/*
 * Static wrappers that hand each tag and message straight to the android.util.Log method of the
 * same level, so callers log without touching Log directly.
 */
package com.ixriria.aumall.broadcast;

import android.util.Log;

/**
 * 类描述：日志输出类
 */

public class Logger {
    private static final boolean LOG_ENABLE = true;

    /**
     * Arguments pass through unchanged; no filtering, formatting or tag prefixing happens in any
     * wrapper.
     */
    public static void i(String tag, String info) {
        Log.i(tag, info);
    }

    public static void v(String tag, String info) {
        Log.v(tag, info);
    }

    public static void d(String tag, String info) {
        Log.d(tag, info);
    }

    public static void w(String tag, String info) {
        Log.w(tag, info);
    }

    public static void e(String tag, String info) {
        Log.e(tag, info);
    }
}
