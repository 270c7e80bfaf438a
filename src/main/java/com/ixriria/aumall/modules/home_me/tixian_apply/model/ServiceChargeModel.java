package com.ixriria.aumall.modules.home_me.tixian_apply.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/**
 * One row of a withdrawal's fees or details. itemType 0 is a gap, 1 title and text, 2 title and
 * images (content holds the image paths).
 */
public class ServiceChargeModel implements Serializable, MultiItemEntity {
    private String title;
    private String content;
    private int itemType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
