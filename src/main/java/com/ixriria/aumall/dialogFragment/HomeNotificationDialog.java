/*
 * A dialog fragment builds an AlertDialog whose cancel button only closes it and whose open button
 * sends the user to this app's notification settings in the system, choosing that screen by the
 * Android version.
 */
package com.ixriria.aumall.dialogFragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.ixriria.aumall.R;
import com.ixriria.aumall.view.MyDialogFragment;

/**
 * Asks the user to turn notifications on; "open" leads to the app's notification settings.
 */
public class HomeNotificationDialog extends MyDialogFragment {

    public static HomeNotificationDialog newInstance() {
        return new HomeNotificationDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.notification_dialog_title)
                .setMessage(R.string.notification_dialog_content)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.notification_dialog_open, (dialog, which) -> openNotificationSettings())
                .create();
    }

    /**
     * From Android 8.0 (API 26) a per-app notification settings screen exists and takes the
     * package name as an extra. Older versions fall back to the app details page, which is
     * addressed by a package: URI.
     */
    private void openNotificationSettings() {
        String packageName = requireContext().getPackageName();
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName));
        }
        startActivity(intent);
    }
}
