package com.ixriria.aumall.utils.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's toasts.
 */
public class Toasty {
    private static Toast lastToast;

    public static Toast normal(Context context, CharSequence message, int duration) {
        Toast toast = Toast.makeText(context.getApplicationContext(), message, duration);
        if (!Config.allowQueue && lastToast != null) {
            lastToast.cancel();
        }
        lastToast = toast;
        return toast;
    }

    public static Toast normal(Context context, int messageId, int duration) {
        return normal(context, context.getString(messageId), duration);
    }

    /**
     * Settings for all toasts. allowQueue false lets a new toast replace the one showing.
     */
    public static class Config {
        static boolean allowQueue = false;

        /**
         * Back to the default settings, dropping the last toast.
         */
        public static void reset() {
            allowQueue = false;
            lastToast = null;
        }
    }
}
