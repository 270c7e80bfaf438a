/*
 * Asks NotificationManagerCompat on each call whether the user allows this app's notifications, so
 * a change in system settings shows at once.
 */
package com.ixriria.aumall.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Notification settings of the app.
 */
public class NotificationUtils {

    public static boolean isNotificationEnable(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
