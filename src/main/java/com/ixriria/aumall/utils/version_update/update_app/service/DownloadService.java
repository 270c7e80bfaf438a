/*
 * bindService binds through the application context and, once connected, hands the release, the
 * callback and its own ServiceConnection to the binder. startDownload takes the file name from the
 * url and calls the release's HttpManager, turning each FileCallback event into a DownloadCallback
 * one. When the download succeeds or fails, close unbinds that same connection and stops the
 * service.
 */
package com.ixriria.aumall.utils.version_update.update_app.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

import com.ixriria.aumall.utils.version_update.update_app.HttpManager;
import com.ixriria.aumall.utils.version_update.update_app.UpdateAppBean;
import com.ixriria.aumall.utils.version_update.update_app.utils.AppUpdateUtils;

import java.io.File;

/**
 * Downloads a release apk into its target folder, so that the download goes on while the screen
 * changes. It is bound by UpdateAppManager.download and ends when the download ends.
 */
public class DownloadService extends Service {

    public interface DownloadCallback {
        void onStart();

        /**
         * progress from 0 to 1
         */
        void onProgress(float progress, long totalSize);

        /**
         * Called once, with the total size given with the first progress report.
         */
        void setMax(long totalSize);

        /**
         * The apk is downloaded. Return true to have the service open the installer.
         */
        boolean onFinish(File file);

        /**
         * Asked before the service opens the installer; true when the callback installs it itself.
         */
        boolean onInstallAppAndAppOnForeground(File file);

        void onError(String msg);
    }

    public static void bindService(Context context, UpdateAppBean updateApp, DownloadCallback callback) {
        // The application context keeps the binding apart from the calling screen, and close
        // unbinds it through the service's own application context.
        Context appContext = context.getApplicationContext();
        Intent intent = new Intent(appContext, DownloadService.class);
        // BIND_AUTO_CREATE creates the service if it is not running; each call starts its own
        // download once connected.
        appContext.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                ((DownloadBinder) service).start(updateApp, callback, this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
    }

    /**
     * The binder is an inner class, so onServiceConnected can cast to it only because the service
     * runs in the same process as the caller.
     */
    public class DownloadBinder extends Binder {
        public void start(UpdateAppBean updateApp, DownloadCallback callback, ServiceConnection connection) {
            startDownload(updateApp, callback, connection);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new DownloadBinder();
    }

    private void startDownload(UpdateAppBean updateApp, DownloadCallback callback, ServiceConnection connection) {
        String url = updateApp.getApkFileUrl();
        // For example the url path /files/app-release gives app-release and then app-release.apk,
        // while a.apk stays a.apk; a url without a slash is used whole.
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        if (!fileName.endsWith(".apk")) {
            fileName = fileName + ".apk";
        }
        HttpManager httpManager = updateApp.getHttpManager();
        httpManager.download(url, updateApp.getTargetPath(), fileName, new HttpManager.FileCallback() {
            // Keeps setMax to the first progress report of this download.
            private boolean maxSet;

            @Override
            public void onBefore() {
                callback.onStart();
            }

            @Override
            public void onProgress(float progress, long total) {
                if (!maxSet) {
                    maxSet = true;
                    callback.setMax(total);
                }
                callback.onProgress(progress, total);
            }

            @Override
            public void onResponse(File file) {
                // The installer opens only when onFinish returns true and
                // onInstallAppAndAppOnForeground returns false; if onFinish returns false the
                // second question is never asked.
                if (callback.onFinish(file) && !callback.onInstallAppAndAppOnForeground(file)) {
                    AppUpdateUtils.installApp(DownloadService.this, file);
                }
                // Runs after both paths of the install choice, so the service ends once the file
                // is handed over.
                close(connection);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
                close(connection);
            }
        });
    }

    private void close(ServiceConnection connection) {
        // Drops the binding made in bindService, then stopSelf ends the service.
        getApplicationContext().unbindService(connection);
        stopSelf();
    }
}
