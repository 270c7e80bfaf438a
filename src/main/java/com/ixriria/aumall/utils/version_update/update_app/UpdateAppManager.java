/*
 * Builder collects the activity, the HttpManager, the check url, GET or POST and the download
 * folder. checkNewApp sends the request, lets the UpdateCallback parse the reply and, for a newer
 * release, stores it in updateApp and calls hasNewApp. showDialog and download both read
 * updateApp, so they only work after a check that found a release. The download runs in
 * DownloadService, while a progress dialog here follows it and the installer is opened when it
 * ends.
 */
package com.ixriria.aumall.utils.version_update.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.text.TextUtils;

import com.ixriria.aumall.utils.ToastUtils;
import com.ixriria.aumall.utils.version_update.update_app.service.DownloadService;
import com.ixriria.aumall.utils.version_update.update_app.utils.AppUpdateUtils;

import java.io.File;
import java.util.HashMap;

/**
 * Checks the update url for a newer release and downloads and installs it.
 */
public class UpdateAppManager {
    private final Activity activity;
    private final HttpManager httpManager;
    private final String updateUrl;
    private final boolean isPost;
    private final String targetPath;
    /**
     * Set only by a check that found a newer release; a later check with no release leaves the
     * earlier one in place.
     */
    private UpdateAppBean updateApp;

    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        httpManager = builder.httpManager;
        updateUrl = builder.updateUrl;
        isPost = builder.isPost;
        // A null or empty folder falls back to the activity's cache dir; the activity itself must
        // be set, or this line throws.
        targetPath = TextUtils.isEmpty(builder.targetPath) ? builder.activity.getCacheDir().getAbsolutePath() : builder.targetPath;
    }

    public void checkNewApp(final UpdateCallback callback) {
        HttpManager.Callback httpCallback = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                UpdateAppBean bean;
                try {
                    // Only unchecked exceptions can leave parseJson, so a reply it can't read
                    // becomes a plain noNewApp instead of a crash in the network callback.
                    bean = callback.parseJson(result);
                } catch (RuntimeException e) {
                    callback.noNewApp("版本信息解析失败");
                    return;
                }
                // A null release or one with update other than "Yes" both end in noNewApp.
                if (bean != null && bean.isUpdate()) {
                    // The folder and HttpManager travel inside the release because DownloadService
                    // receives nothing else.
                    bean.setTargetPath(targetPath);
                    bean.setHttpManager(httpManager);
                    updateApp = bean;
                    callback.hasNewApp(bean, UpdateAppManager.this);
                } else {
                    callback.noNewApp("没有新版本");
                }
            }

            @Override
            public void onError(String error) {
                callback.noNewApp(error);
            }
        };
        if (isPost) {
            // The request carries no parameters; a fresh empty map is sent each time.
            httpManager.asyncPost(updateUrl, new HashMap<>(), httpCallback);
        } else {
            httpManager.asyncGet(updateUrl, new HashMap<>(), httpCallback);
        }
    }

    /**
     * Downloads the release found by checkNewApp in DownloadService.
     */
    public void download(DownloadService.DownloadCallback downloadCallback) {
        // Relies on updateApp from checkNewApp; the service reads the url, folder and HttpManager
        // from it.
        DownloadService.bindService(activity, updateApp, downloadCallback);
    }

    /**
     * Offers the release: its version and what is new, "立即更新" and, unless it must be
     * installed, "以后再说". The download shows its progress and then opens the installer.
     */
    public void showDialog() {
        // The reply may arrive after the screen began to close; then nothing is offered.
        if (activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + (updateApp.getNewVersion() == null ? "" : updateApp.getNewVersion()))
                .setMessage(updateApp.getUpdateLog())
                .setCancelable(!updateApp.isConstraint())
                .setPositiveButton("立即更新", (dialog, which) -> startDownload());
        if (!updateApp.isConstraint()) {
            // A null listener just closes the dialog without further action.
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private void startDownload() {
        // A new progress dialog for each download; it can't be cancelled, so the user waits until
        // the download ends or fails.
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在更新,请勿关闭对话框");
        progressDialog.setCancelable(false);
        progressDialog.setMax(100);
        download(new DownloadService.DownloadCallback() {
            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onProgress(float progress, long totalSize) {
                // progress runs from 0 to 1 and the bar to 100, so for example 0.456 becomes 46.
                progressDialog.setProgress(Math.round(progress * 100));
            }

            // Left empty as the bar counts in percent, not bytes.
            @Override
            public void setMax(long totalSize) {
            }

            @Override
            public boolean onFinish(File file) {
                progressDialog.dismiss();
                AppUpdateUtils.installApp(activity, file);
                // The install has already been started here, so false keeps DownloadService from
                // starting it a second time.
                return false;
            }

            @Override
            public boolean onInstallAppAndAppOnForeground(File file) {
                // The service only asks this when onFinish returns true, which it never does here.
                return false;
            }

            @Override
            public void onError(String msg) {
                progressDialog.dismiss();
                ToastUtils.showMsg(msg);
            }
        });
    }

    /**
     * Only the activity is required by the constructor; with setPost left unset the check uses
     * GET, and without a folder the cache dir is used.
     */
    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private boolean isPost;
        private String targetPath;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setPost(boolean isPost) {
            this.isPost = isPost;
            return this;
        }

        public Builder setTargetPath(String targetPath) {
            this.targetPath = targetPath;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
