package com.ixriria.aumall.modules.home_found.seeding.m;

import android.graphics.Bitmap;
import java.io.Serializable;

/**
 * A sticker of the picture editor; the picture is kept once its thumbnail has loaded.
 */
public class StickerModel implements Serializable {

    private Integer id;
    private String img;
    private transient Bitmap bitmap;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
