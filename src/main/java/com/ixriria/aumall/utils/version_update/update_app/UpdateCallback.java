package com.ixriria.aumall.utils.version_update.update_app;

/**
 * What a version check does with the reply: parseJson reads the release, then hasNewApp or
 * noNewApp runs. By default a newer release is offered in UpdateAppManager's dialog.
 */
public abstract class UpdateCallback {

    /**
     * The release in the reply, or null when there is none.
     */
    protected abstract UpdateAppBean parseJson(String json);

    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialog();
    }

    /**
     * No newer release, or the check failed (error tells which).
     */
    protected void noNewApp(String error) {
    }
}
