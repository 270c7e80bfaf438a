/*
 * Pairs a picture path and filter name with a GPUImage filter object and a thumbnail Bitmap; only
 * the path and name survive Java serialization.
 */
package com.ixriria.aumall.modules.home_found.seeding.m;

import android.graphics.Bitmap;
import java.io.Serializable;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * One entry of the filter strip: the picture, its filter, the filter's name and the thumbnail.
 */
public class SmallLvjingBean implements Serializable {

    private String path;
    /**
     * Transient, so after Java deserialization this field comes back null and the entry has no
     * filter until one is set again.
     */
    private transient GPUImageFilter gpuImageFilter;
    private String name;
    /**
     * Also transient, so a deserialized entry has no thumbnail until a new Bitmap is set.
     */
    private transient Bitmap bitmap;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public GPUImageFilter getGpuImageFilter() {
        return gpuImageFilter;
    }

    public void setGpuImageFilter(GPUImageFilter gpuImageFilter) {
        this.gpuImageFilter = gpuImageFilter;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
