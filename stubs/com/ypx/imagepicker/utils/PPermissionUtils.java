// Stand-in for YImagePicker's permission helper (com.ypx.imagepicker, not served): tells the user a
// permission is missing and offers the app's settings page.
package com.ypx.imagepicker.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class PPermissionUtils {
    private final Context context;

    private PPermissionUtils(Context context) {
        this.context = context;
    }

    public static PPermissionUtils create(Context context) {
        return new PPermissionUtils(context);
    }

    public void showSetPermissionDialog(String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("\u53bb\u8bbe\u7f6e", (d, w) -> context.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)))
                .setNegativeButton("\u53d6\u6d88", null)
                .show();
    }
}
