/*
 * Checks the server for a newer app version in two ways, and in one of them drives the download
 * and install. updateVersionToSettingActivity hands the check to UpdateCallbackToSetting. That
 * callback parses the JSON, shows a custom dialog with a progress bar in hasNewApp and shows a
 * message in noNewApp. updateVersion first picks a download directory, stores it in the shared
 * targetPath field, and hands the same request to UpdateSonCallback, which only parses the
 * response. Both parsers map the server's version data onto UpdateAppBean the same way and differ
 * only in how a version that is not newer is flagged.
 */
package com.ixriria.aumall.utils.version_update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.ixriria.aumall.R;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.utils.ToastUtils;
import com.ixriria.aumall.utils.version_update.update_app.UpdateAppBean;
import com.ixriria.aumall.utils.version_update.update_app.UpdateAppManager;
import com.ixriria.aumall.utils.version_update.update_app.UpdateCallback;
import com.ixriria.aumall.utils.version_update.update_app.service.DownloadService;
import com.ixriria.aumall.utils.version_update.update_app.utils.AppUpdateUtils;
import com.ixriria.aumall.utils.version_update.update_app.view.NumberProgressBar;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;

/**
 * @功能:版本更新工具类
 */
public class UpVersionUtil {

    /**
     * Unlike updateVersion, this builder calls no setTargetPath and reports the result through a
     * dialog-driven callback bound to the given activity.
     */
    public static void updateVersionToSettingActivity(AppCompatActivity activity) {
        new UpdateAppManager
                .Builder()
                .setActivity(activity)
                .setHttpManager(new OkGoUpdateHttpUtil())
                .setUpdateUrl("https://app.xpandago.net/app/frontal/index/homepage/version")
                .setPost(false)
                .build()
                .checkNewApp(new UpdateCallbackToSetting(activity));
    }

    /**
     * Download directory chosen by the most recent updateVersion call. It is shared across calls
     * and is never set by updateVersionToSettingActivity.
     */
    private static String targetPath;

    public static void updateVersion(Activity activity) {
        //初始化下载路径
        targetPath = getTargetPath(activity);
        // The path is resolved before building, so setTargetPath receives a directory that matches
        // the current storage state.
        new UpdateAppManager
                .Builder()
                .setActivity(activity)
                .setHttpManager(new OkGoUpdateHttpUtil())
                .setUpdateUrl("https://app.xpandago.net/app/frontal/index/homepage/version")
                .setPost(false)
                .setTargetPath(targetPath)
                .build()
                .checkNewApp(new UpdateSonCallback());
    }

    /**
     * 判断外置还是内置地址
     */
    private static String getTargetPath(Activity context) {
        // Uses external storage when it is mounted or built in: the app's external cache dir
        // first, then public Downloads if that path is empty. Otherwise it uses the internal cache
        // dir. For example, with a removable card that is not mounted, the result is the internal
        // cache path.
        String targetPath = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ||
                !Environment.isExternalStorageRemovable()) {
            //外部存储可用
            try {
                // getExternalCacheDir can return null. The resulting exception from
                // getAbsolutePath is caught, leaving targetPath null, so the empty check below
                // falls back to Downloads.
                targetPath = context.getExternalCacheDir().getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(targetPath)) {
                //使用公共下载目录
                targetPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            }
        } else {
            //外部存储不可用
            targetPath = context.getCacheDir().getAbsolutePath();
        }
        return targetPath;
    }

    /**
     * Callback for the settings screen. It keeps the activity so dialogs and the installer intent
     * can be launched from it.
     */
    private static class UpdateCallbackToSetting extends UpdateCallback {
        private AppCompatActivity activity;

        public UpdateCallbackToSetting(AppCompatActivity activity) {
            this.activity = activity;
        }

        @Override
        protected UpdateAppBean parseJson(String json) {
            // An empty response yields null, and no bean is built.
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            VersionBean versionBean = JSON.parseObject(json, VersionBean.class);
            VersionBean.VersionBeanModel versionBeanModel = versionBean.getData();
            // Only an isForce of exactly 1 makes the update mandatory; 0 or any other value does
            // not.
            boolean isForce = versionBeanModel.getIsForce() == 1;
            UpdateAppBean updateAppBean = new UpdateAppBean();
            //设置 是否显示强制安装
            updateAppBean.setConstraint(isForce);
            //设置 新版本号
            updateAppBean.setNewVersion(versionBeanModel.getVersionName());
            //设置 是否显示更新内容
            if (versionBeanModel.getVersion() > AppUpdateUtils.getVersionCode(MyAumallApp.getApplication())) {
                // The server version code is compared with the installed one. Server 12 against
                // installed 11 gives "Yes", and 11 against 11 gives "No".
                updateAppBean.setUpdate("Yes");
            } else {
                updateAppBean.setUpdate("No");
            }
            //设置 更新地址
            if (!TextUtils.isEmpty(versionBeanModel.getUrl())) {
                // An empty URL leaves the bean's APK address unset.
                updateAppBean.setApkFileUrl(versionBeanModel.getUrl());
            }
            //设置 更新内容
            String content = versionBeanModel.getContent();
            // Turns HTML breaks into line breaks, so "Fix A<br/>Fix B" becomes two lines. The
            // pattern has no regex metacharacters, so replaceAll matches it literally.
            if (content.contains("<br/>")) {
                content = content.replaceAll("<br/>", "\r\n");
            }
            updateAppBean.setUpdateLog(content);
            return updateAppBean;
        }

        @Override
        protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
            // One layout serves as both prompt and progress view. Tapping OK hides both buttons
            // before starting the download, so no second download or cancel can be triggered while
            // it runs.
            CustomDialog.show(activity, R.layout.dialog_select_ios_mine, new CustomDialog.OnBindView() {
                @Override
                public void onBind(CustomDialog dialog, View v) {
                    TextView btnOk = v.findViewById(R.id.btn_selectPositive);
                    TextView textCancel = v.findViewById(R.id.btn_selectNegative);
                    TextView textDialogTip = v.findViewById(R.id.txt_dialog_tip);
                    NumberProgressBar mNumberProgressBar = v.findViewById(R.id.npb);
                    textCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.doDismiss();
                            // The click is reported to the tracking helper after the dialog is
                            // dismissed.
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            btnOk.setVisibility(View.GONE);
                            textCancel.setVisibility(View.GONE);
                            // The download goes through the manager built in
                            // updateVersionToSettingActivity and reports back through this
                            // callback.
                            updateAppManager.download(new DownloadService.DownloadCallback() {
                                @Override
                                public void onStart() {
                                    mNumberProgressBar.setVisibility(View.VISIBLE);
                                    textDialogTip.setText("正在更新,请勿关闭对话框");
                                }

                                @Override
                                public void onProgress(float progress, long totalSize) {
                                    // Progress is treated as a fraction: 0.456 rounds to 46 out of
                                    // the fixed maximum of 100.
                                    int pro = Math.round(progress * 100);
                                    mNumberProgressBar.setProgress(pro);
                                    mNumberProgressBar.setMax(100);
                                }

                                @Override
                                public void setMax(long totalSize) {

                                }

                                @Override
                                public boolean onFinish(File file) {
                                    dialog.doDismiss();
                                    //进入安装流程
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    Uri contentUri = Uri.fromFile(file);//私有目录可以
                                    // A file URI works below Android 7.0. From API 24 on, exposing
                                    // a file URI to another app fails, so a FileProvider content
                                    // URI with read permission is used instead.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        contentUri = FileProvider.getUriForFile(activity, "com.ixriria.aumall.fileprovider", file);
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    }
                                    // The APK MIME type routes the intent to the system package
                                    // installer.
                                    intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                                    activity.startActivity(intent);
                                    return false;
                                }

                                @Override
                                public boolean onInstallAppAndAppOnForeground(File file) {
                                    return false;
                                }

                                @Override
                                public void onError(String msg) {
                                    // On failure the message is shown and both buttons come back,
                                    // so the user can retry or cancel.
                                    ToastUtils.showMsg(msg);
                                    mNumberProgressBar.setVisibility(View.GONE);
                                    btnOk.setVisibility(View.VISIBLE);
                                    textCancel.setVisibility(View.VISIBLE);
                                }
                            });
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            });

        }

        @Override
        protected void noNewApp(String error) {
            // Shown on any noNewApp call; the error text is not used.
            MessageDialog.show(activity, "提示", "您的版本已是最新版本，无需更新", "确定");
        }

    }

    /**
     * Parse-only callback used by updateVersion; no dialog handling is defined here.
     */
    private static class UpdateSonCallback extends UpdateCallback {

        @Override
        protected UpdateAppBean parseJson(String json) {
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            VersionBean versionBean = JSON.parseObject(json, VersionBean.class);
            VersionBean.VersionBeanModel versionBeanModel = versionBean.getData();
            boolean isForce = versionBeanModel.getIsForce() == 1;
            UpdateAppBean updateAppBean = new UpdateAppBean();
            //设置 是否显示强制安装
            updateAppBean.setConstraint(isForce);
            //设置 新版本号
            updateAppBean.setNewVersion(versionBeanModel.getVersionName());
            //设置 是否显示更新内容
            if (versionBeanModel.getVersion() > AppUpdateUtils.getVersionCode(MyAumallApp.getApplication())) {
                // When the server version is not newer, the update value is left as the bean holds
                // it rather than set to "No".
                updateAppBean.setUpdate("Yes");
            }
            //设置 更新地址
            if (!TextUtils.isEmpty(versionBeanModel.getUrl())) {
                updateAppBean.setApkFileUrl(versionBeanModel.getUrl());
            }
            //设置 更新内容
            String content = versionBeanModel.getContent();
            // Same literal <br/> to line-break conversion as in the settings callback.
            if (content.contains("<br/>")) {
                content = content.replaceAll("<br/>", "\r\n");
            }
            updateAppBean.setUpdateLog(content);
            return updateAppBean;
        }

    }

}
