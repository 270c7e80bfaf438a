/*
 * Pairs a bitmap with its position in the filter list.
 */
package com.ixriria.aumall.modules.home_found.seeding.m;

import android.graphics.Bitmap;
import java.io.Serializable;

/**
 * A filter thumbnail and its index in the filter list.
 */
public class CoverBitmapModel implements Serializable {

    private int index;
    /**
     * Transient, so Java serialization skips the bitmap, and a deserialized copy has a null bitmap
     * while keeping its index.
     */
    private transient Bitmap bitmap;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public CoverBitmapModel(int index, Bitmap bitmap) {
        this.index = index;
        this.bitmap = bitmap;
    }
}
