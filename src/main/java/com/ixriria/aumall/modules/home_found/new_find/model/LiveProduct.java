/*
 * Holds one goods item of a live room together with that room's id and playback path, as plain
 * getters and setters; being Serializable, it can be passed in an Intent or Bundle as a whole.
 */
package com.ixriria.aumall.modules.home_found.new_find.model;

import java.io.Serializable;

/**
 * A goods item shown in a live room, with the room's id and playback path.
 */
public class LiveProduct implements Serializable {

    /**
     * A primitive int, so it reads 0 when never set, while productId is an Integer and can be
     * null.
     */
    private int liveId;
    private String playPath;
    private Integer productId;
    private String productName;
    private String productImage;
    /**
     * The price is stored as text and is not parsed here.
     */
    private String productPrice;

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public String getPlayPath() {
        return playPath;
    }

    public void setPlayPath(String playPath) {
        this.playPath = playPath;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }
}
