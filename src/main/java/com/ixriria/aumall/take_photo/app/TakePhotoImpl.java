/*
 * Implements TakePhoto for one activity. onCreate and onSaveInstanceState carry outPath across
 * activity recreation, and onActivityResult turns a result with RC_PICK_PICTURE into exactly one
 * listener call. The image path comes from the returned Uri, or from outPath when there is none.
 */
package com.ixriria.aumall.take_photo.app;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.ixriria.aumall.take_photo.model.TContextWrap;
import com.ixriria.aumall.take_photo.model.TImage;
import com.ixriria.aumall.take_photo.model.TResult;

/**
 * Keeps the pending output path across a process restart and turns a returned photo into a TResult.
 */
public class TakePhotoImpl implements TakePhoto {
    public static final int RC_PICK_PICTURE = 1002;
    private static final String KEY_OUT_PATH = "takePhotoOutPath";

    private final TContextWrap contextWrap;
    private final TakeResultListener listener;
    /**
     * Fallback path used when the returned Intent has no Uri; it is saved and restored under
     * KEY_OUT_PATH.
     */
    private String outPath;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(activity);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPath = savedInstanceState.getString(KEY_OUT_PATH);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_OUT_PATH, outPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with other request codes are left alone so the activity can handle them.
        if (requestCode != RC_PICK_PICTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        // Example: a content Uri resolves through the media DATA column, while a null Intent or
        // Uri falls back to outPath.
        String path = data != null && data.getData() != null ? pathOf(data.getData()) : outPath;
        TResult result = TResult.of(TImage.of(path));
        // A null path still builds a TResult, whose TImage then has null paths, and reports it as
        // a failure.
        if (path == null) {
            listener.takeFail(result, "no image");
        } else {
            listener.takeSuccess(result);
        }
    }

    private String pathOf(Uri uri) {
        // A file: Uri already holds the path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = contextWrap.getActivity().getContentResolver().query(uri, projection, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
        } catch (IllegalArgumentException e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
