package com.ixriria.aumall.modules.home_found.seeding.red_tag;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * One tag on a picture: a goods, brand or custom text tag, or a sticker picture. x and y are
 * fractions of the picture's width and height, so 0.5 is the centre.
 */
public class TagInfoBean implements Serializable {

    private Integer id;
    private Integer notesTagId;
    private Integer productId;
    private String name;
    private String type;
    private int itemType;
    private double x;
    private double y;
    private float picWidth;
    private float picHeight;
    private int width;
    private int height;
    private boolean canMove;
    private String bitmapPath;
    /**
     * A sticker's picture is not serializable; it is kept only while the screen is open.
     */
    private transient Bitmap bitmap;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getNotesTagId() {
        return notesTagId;
    }

    public void setNotesTagId(Integer notesTagId) {
        this.notesTagId = notesTagId;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public float getPicWidth() {
        return picWidth;
    }

    public void setPicWidth(float picWidth) {
        this.picWidth = picWidth;
    }

    public float getPicHeight() {
        return picHeight;
    }

    public void setPicHeight(float picHeight) {
        this.picHeight = picHeight;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isCanMove() {
        return canMove;
    }

    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }

    public String getBitmapPath() {
        return bitmapPath;
    }

    public void setBitmapPath(String bitmapPath) {
        this.bitmapPath = bitmapPath;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * A tag with a picture is a sticker; the others are text tags.
     */
    public boolean isSticker() {
        return bitmap != null || !TextUtils.isEmpty(bitmapPath);
    }

    /**
     * Two tags are the same tag when their notes tag ids are.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TagInfoBean)) return false;
        return notesTagId != null && notesTagId.equals(((TagInfoBean) o).notesTagId);
    }

    @Override
    public int hashCode() {
        return notesTagId == null ? 0 : notesTagId.hashCode();
    }
}
