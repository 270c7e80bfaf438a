/*
 * A Serializable bean with one getter and setter per field and no logic, so it can travel in a
 * Bundle or Intent. Every field is a reference type, so any of them is null when the source leaves
 * it out or it is never set. That includes goodsId and productId, which are boxed Integers.
 */
package com.ixriria.aumall.model;

import java.io.Serializable;

/**
 * What a copied share word points at: type and value say where to go; the rest fills the dialog.
 */
public class AnalysisClipModel implements Serializable {

    private String type;
    private String value;
    private String userId;
    /**
     * Boxed, so an absent id stays null instead of 0, and callers must check for null before
     * unboxing it.
     */
    private Integer goodsId;
    private Integer productId;
    private String image;
    private String title;
    private String headIco;
    private String username;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHeadIco() {
        return headIco;
    }

    public void setHeadIco(String headIco) {
        this.headIco = headIco;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
