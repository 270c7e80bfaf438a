/*
 * Broadcast receiver whose onReceive returns at once, taking no action on any intent delivered to
 * it.
 */
package com.ixriria.aumall.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
