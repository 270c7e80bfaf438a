// Stand-in for YImagePicker (com.ypx.imagepicker, not served): an EventBus event carrying the selection
// after the large-image viewer changed it.
package com.ypx.imagepicker.event;

import com.ypx.imagepicker.bean.ImageItem;

import java.util.List;

public class ChangeImageSelectedEvent {
    private final List<ImageItem> selectedImages;

    public ChangeImageSelectedEvent(List<ImageItem> selectedImages) {
        this.selectedImages = selectedImages;
    }

    public List<ImageItem> getSelectedImages() {
        return selectedImages;
    }
}
