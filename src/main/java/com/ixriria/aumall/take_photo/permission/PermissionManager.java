/*
 * Decides whether a TakePhoto call may run. checkPermission requests any missing camera or storage
 * permission and answers WAIT; onRequestPermissionsResult turns the activity's answer into GRANTED
 * or DENIED. handlePermissionsResult then runs the held-back InvokeParam or reports a failure. The
 * activity must forward its onRequestPermissionsResult here for a WAIT to be resolved.
 */
package com.ixriria.aumall.take_photo.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixriria.aumall.take_photo.app.TakePhoto;
import com.ixriria.aumall.take_photo.model.InvokeParam;
import com.ixriria.aumall.take_photo.model.TContextWrap;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Camera and storage permissions for TakePhoto calls. Lifecycle calls need none.
 */
public class PermissionManager {
    public static final int PERMISSION_REQUEST_TAKE_PHOTO = 2000;
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public enum TPermissionType {
        GRANTED, DENIED, WAIT, NOT_NEED
    }

    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        String name = method.getName();
        // Matched by name only, so any overload with one of these names also skips the check.
        if (name.equals("onCreate") || name.equals("onSaveInstanceState") || name.equals("onActivityResult")) {
            return TPermissionType.NOT_NEED;
        }
        Activity activity = contextWrap.getActivity();
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // Example: with camera granted but storage not, the request asks for storage
                // alone.
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return TPermissionType.GRANTED;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), PERMISSION_REQUEST_TAKE_PHOTO);
        return TPermissionType.WAIT;
    }

    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSION_REQUEST_TAKE_PHOTO) {
            return TPermissionType.NOT_NEED;
        }
        // An empty result array, which Android gives when the request was interrupted, counts as
        // denied.
        if (grantResults.length == 0) {
            return TPermissionType.DENIED;
        }
        for (int result : grantResults) {
            // One denied permission is enough to deny the whole request.
            if (result != PackageManager.PERMISSION_GRANTED) {
                return TPermissionType.DENIED;
            }
        }
        return TPermissionType.GRANTED;
    }

    /**
     * Runs the held-back call once granted; reports a failure when denied.
     */
    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        // GRANTED with no held-back call does nothing, and so do NOT_NEED and WAIT.
        if (type == TPermissionType.GRANTED && invokeParam != null) {
            try {
                invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
            } catch (Exception e) {
                // Method.invoke wraps an exception thrown by the called method in
                // InvocationTargetException, so the message names that wrapper.
                listener.takeFail(null, e.toString());
            }
        } else if (type == TPermissionType.DENIED) {
            listener.takeFail(null, "permission denied");
        }
    }
}
