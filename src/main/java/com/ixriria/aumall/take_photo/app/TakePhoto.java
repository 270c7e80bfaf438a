/*
 * Lifecycle hooks that a host activity forwards to the photo helper, plus the listener through
 * which results come back.
 */
package com.ixriria.aumall.take_photo.app;

import android.content.Intent;
import android.os.Bundle;

import com.ixriria.aumall.take_photo.model.TResult;

/**
 * Photo taking and picking bound to an activity's lifecycle.
 */
public interface TakePhoto {

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        /**
         * result can be null when the failure comes from the permission step.
         */
        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
