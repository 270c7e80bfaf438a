// Stand-in for YImagePicker (com.ypx.imagepicker, not served): a picked picture or video, a local file.
// Two items are equal when their paths are.
package com.ypx.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
    public int width;
    public int height;
    private String cropUrl;
    private boolean video;

    public ImageItem() {
    }

    public ImageItem(String path) {
        this.path = path;
    }

    public String getCropUrl() {
        return cropUrl;
    }

    public ImageItem setCropUrl(String cropUrl) {
        this.cropUrl = cropUrl;
        return this;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    /** The file path of the picture or video. */
    public String getVideoImageUri() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageItem && path != null && path.equals(((ImageItem) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
