/*
 * Carries one selectable product of a goods ticket as plain Serializable data, with boxed ids,
 * counts and state values behind getter and setter pairs.
 */
package com.ixriria.aumall.modules.home_me.coupon.m;

import java.io.Serializable;

/**
 * A selectable product of a goods ticket. status 0 unselected, 1 selected, 2 not selectable;
 * goodsStatus 1 shades the row.
 */
public class GoodsTicketInner implements Serializable {
    /**
     * GoodsTicketModel has a field of the same name and holds a list of these items. Nothing here
     * checks that the two values match.
     */
    private Integer ticketExtraId;
    private Integer goodsId;
    private Integer productId;
    private String goodsName;
    private String selectAttr;
    private String image;
    /**
     * num is an Integer count and may be null.
     */
    private Integer num;
    /**
     * A null status matches none of the listed values, and unboxing it throws
     * NullPointerException.
     */
    private Integer status;
    /**
     * goodsStatus is boxed here, unlike the primitive goodsStatus of CollectionGoodsModel, so null
     * must be handled before comparing it with 1.
     */
    private Integer goodsStatus;

    public Integer getTicketExtraId() {
        return ticketExtraId;
    }

    public void setTicketExtraId(Integer ticketExtraId) {
        this.ticketExtraId = ticketExtraId;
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

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSelectAttr() {
        return selectAttr;
    }

    public void setSelectAttr(String selectAttr) {
        this.selectAttr = selectAttr;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(Integer goodsStatus) {
        this.goodsStatus = goodsStatus;
    }
}
