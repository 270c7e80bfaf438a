/*
 * Carries one release from UpdateCallback.parseJson through UpdateAppManager to DownloadService.
 * The first fields come from the reply; targetPath and httpManager are filled in by
 * UpdateAppManager.checkNewApp before hasNewApp runs, as DownloadService gets only this object.
 */
package com.ixriria.aumall.utils.version_update.update_app;

/**
 * A release as UpdateCallback.parseJson reads it from the version reply.
 */
public class UpdateAppBean {
    /**
     * "Yes" when the release is newer than the installed app
     */
    private String update;
    private String newVersion;
    /**
     * DownloadService names the saved file after the part of this address that follows its last
     * slash.
     */
    private String apkFileUrl;
    private String updateLog;
    /**
     * true when the update must be installed
     */
    private boolean constraint;
    private String targetPath;
    private HttpManager httpManager;

    public boolean isUpdate() {
        // An exact, case-sensitive match: "yes", "true" or a null update all count as no update.
        return "Yes".equals(update);
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public String getApkFileUrl() {
        return apkFileUrl;
    }

    public void setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    /**
     * Read by showDialog: true hides the later button and stops the dialog from being cancelled.
     */
    public boolean isConstraint() {
        return constraint;
    }

    public void setConstraint(boolean constraint) {
        this.constraint = constraint;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public HttpManager getHttpManager() {
        return httpManager;
    }

    public void setHttpManager(HttpManager httpManager) {
        this.httpManager = httpManager;
    }
}
