/*
 * Starts the picker through a builder. The caller sets options on ImageSelectorBuilder, and start
 * packs them into intent extras under the public key constants, which ImageSelectorActivity reads
 * back. The chosen paths reach the caller's onActivityResult under the request code it gave.
 */
package com.ixriria.aumall.ImageSelector.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixriria.aumall.ImageSelector.ImageSelectorActivity;

import java.util.ArrayList;

/**
 * Opens ImageSelectorActivity for a result. The chosen paths come back as the string list extra
 * SELECT_RESULT; IS_CAMERA_IMAGE tells whether the picture was just taken.
 */
public class ImageSelector {
    /**
     * Extra keys shared by the builder, the activity and callers. Only the string values are
     * matched, so both sides must use these constants.
     */
    public static final String SELECT_RESULT = "select_result";
    public static final String IS_CAMERA_IMAGE = "is_camera_image";
    public static final String MAX_SELECT_COUNT = "max_select_count";
    public static final String IS_SINGLE = "is_single";
    public static final String IS_VIEW_IMAGE = "is_view_image";
    public static final String USE_CAMERA = "is_camera";
    public static final String SELECTED = "selected";
    public static final String IS_CROP = "is_crop";

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static class ImageSelectorBuilder {
        private boolean isCrop;
        /**
         * Defaults match the activity's own: the camera cell and viewing are on, everything else
         * is off, and 0 means no limit.
         */
        private boolean useCamera = true;
        private boolean isSingle;
        private boolean viewImage = true;
        private int maxSelectCount;
        private ArrayList<String> selected;

        public ImageSelectorBuilder setCrop(boolean isCrop) {
            this.isCrop = isCrop;
            return this;
        }

        public ImageSelectorBuilder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        public ImageSelectorBuilder setSingle(boolean isSingle) {
            this.isSingle = isSingle;
            return this;
        }

        public ImageSelectorBuilder setViewImage(boolean viewImage) {
            this.viewImage = viewImage;
            return this;
        }

        /** 0 or less means no limit. */
        public ImageSelectorBuilder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        /**
         * The list is kept by reference and only put into the bundle at start, so changes made
         * before start are included.
         */
        public ImageSelectorBuilder setSelected(ArrayList<String> selected) {
            this.selected = selected;
            return this;
        }

        /**
         * Every option is written, defaults included. A null selected list reaches the activity as
         * null, which means nothing is preselected.
         */
        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean(IS_CROP, isCrop);
            bundle.putBoolean(USE_CAMERA, useCamera);
            bundle.putBoolean(IS_SINGLE, isSingle);
            bundle.putBoolean(IS_VIEW_IMAGE, viewImage);
            bundle.putInt(MAX_SELECT_COUNT, maxSelectCount);
            bundle.putStringArrayList(SELECTED, selected);
            intent.putExtras(bundle);
            // The result is delivered to this activity's onActivityResult with requestCode.
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
