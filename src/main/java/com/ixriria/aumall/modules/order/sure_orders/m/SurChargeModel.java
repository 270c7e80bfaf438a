/*
 * Serializable pair of an image string and a surcharge text, each returned as stored with no
 * default.
 */
package com.ixriria.aumall.modules.order.sure_orders.m;

import java.io.Serializable;

/**
 * @Describe：超重图标和文案对象
 */
public class SurChargeModel implements Serializable {

    private String img;
    private String surcharge;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSurcharge() {
        return surcharge;
    }

    public void setSurcharge(String surcharge) {
        this.surcharge = surcharge;
    }
}
