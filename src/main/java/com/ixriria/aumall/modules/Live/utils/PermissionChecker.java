package com.ixriria.aumall.modules.Live.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks the camera and microphone permissions the host's push needs, and asks for the missing
 * ones.
 */
public class PermissionChecker {

    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    private final Activity activity;

    public PermissionChecker(Activity activity) {
        this.activity = activity;
    }

    /** True when both are granted; otherwise the missing ones are requested and false returned. */
    public boolean checkPermission() {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 0);
        return false;
    }
}
