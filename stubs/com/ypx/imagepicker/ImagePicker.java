// Stand-in for YImagePicker (com.ypx.imagepicker, not served): the entry point of the picker.
// cropPicSaveFilePath is the folder the picker's files go to: "ImagePicker" in the app's cache folder.
package com.ypx.imagepicker;

import android.app.Application;
import android.os.Environment;

import com.ypx.imagepicker.builder.CropPickerBuilder;
import com.ypx.imagepicker.presenter.ICropPickerBindPresenter;

import java.io.File;

public class ImagePicker {
    public static String cropPicSaveFilePath = defaultFolder();

    public static CropPickerBuilder withCrop(ICropPickerBindPresenter presenter) {
        return new CropPickerBuilder(presenter);
    }

    private static String defaultFolder() {
        File base;
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            base = app.getCacheDir();
        } catch (Exception e) {
            base = Environment.getExternalStorageDirectory();
        }
        File folder = new File(base, "ImagePicker");
        folder.mkdirs();
        return folder.getAbsolutePath();
    }
}
