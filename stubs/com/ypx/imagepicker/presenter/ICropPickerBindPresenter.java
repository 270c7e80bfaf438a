// Stand-in for YImagePicker (com.ypx.imagepicker, not served): what the app supplies to the crop
// picker: image loading, its bottom bar, and what a tap on a picture or a video does.
package com.ypx.imagepicker.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.util.List;

public interface ICropPickerBindPresenter {
    void displayListImage(ImageView imageView, ImageItem item);

    void displayCropImage(ImageView imageView, String path);

    View getBottomView(Context context);

    void showDraftDialog(Context context);

    void clickImage(Activity activity, int index, List<ImageItem> list, List<ImageItem> selectedList);

    void clickVideo(Activity activity, ImageItem item, boolean isClickItem, OnImagePickCompleteListener listener);
}
