// Plain stand-in for the Aliyun Log Service SDK (com.aliyun.sls.android.sdk, not served; an outside log
// service). Nothing is sent: a post fails at once with "no log service".
// The console log works: with enableLog, logDebug and logError write to android.util.Log.
package com.aliyun.sls.android.sdk;

import android.util.Log;

public class SLSLog {
    private static boolean enabled;

    public static void enableLog() {
        enabled = true;
    }

    public static void logDebug(String tag, String message) {
        if (enabled) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void logError(String tag, String message) {
        if (enabled) {
            Log.e(tag, String.valueOf(message));
        }
    }
}
