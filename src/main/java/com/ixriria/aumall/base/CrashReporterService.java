/*
 * Started service that logs the "crash" string extra of each start intent, then stops itself two
 * seconds after each start through a Handler on the service's thread.
 */
package com.ixriria.aumall.base;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.ixriria.aumall.utils.Logger;

public class CrashReporterService extends Service {
    private Handler mHandler = new Handler();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Logger.e(intent.getStringExtra("crash"));
        }
        mHandler.postDelayed(() -> stopSelf(), 2000);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
