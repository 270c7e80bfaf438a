// Stand-in for YImagePicker (com.ypx.imagepicker, not served): the crop picker's options.
package com.ypx.imagepicker.builder;

import com.ypx.imagepicker.activity.crop.ImagePickAndCropFragment;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.presenter.ICropPickerBindPresenter;

import java.util.ArrayList;

public class CropPickerBuilder {
    public final ICropPickerBindPresenter presenter;
    public int maxCount = 9;
    public boolean showCamera, showImage = true, showVideo = true, showBottomView = true, showDraftDialog;
    public long maxVideoDuration = Long.MAX_VALUE;
    public ArrayList<ImageItem> selectList = new ArrayList<>();

    public CropPickerBuilder(ICropPickerBindPresenter presenter) {
        this.presenter = presenter;
    }

    public CropPickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public CropPickerBuilder showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public CropPickerBuilder showImage(boolean showImage) {
        this.showImage = showImage;
        return this;
    }

    public CropPickerBuilder showVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    public CropPickerBuilder setMaxVideoDuration(long maxVideoDuration) {
        this.maxVideoDuration = maxVideoDuration;
        return this;
    }

    public CropPickerBuilder showBottomView(boolean showBottomView) {
        this.showBottomView = showBottomView;
        return this;
    }

    public CropPickerBuilder showDraftDialog(boolean showDraftDialog) {
        this.showDraftDialog = showDraftDialog;
        return this;
    }

    public CropPickerBuilder setSelectList(ArrayList<ImageItem> selectList) {
        this.selectList = selectList != null ? selectList : new ArrayList<>();
        return this;
    }

    public ImagePickAndCropFragment pickWithFragment() {
        return ImagePickAndCropFragment.newInstance(this);
    }
}
