// Stand-in for YImagePicker (com.ypx.imagepicker, not served): receives the picked pictures, or the
// picked video once the presenter's clickVideo has prepared it.
package com.ypx.imagepicker.data;

import com.ypx.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public interface OnImagePickCompleteListener {
    void onImagePickComplete(ArrayList<ImageItem> items);

    default void onVideoPickComplete(ArrayList<ImageItem> items) {
    }
}
