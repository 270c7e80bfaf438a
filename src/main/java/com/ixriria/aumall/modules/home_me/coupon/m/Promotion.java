/*
 * Carries one gift goods of a promotion as plain Serializable data: boxed ids and counts plus text
 * fields, each behind a getter and setter with no checks.
 */
package com.ixriria.aumall.modules.home_me.coupon.m;

import java.io.Serializable;

/**
 * A gift goods of a promotion. status 0 unselected, 1 selected, 2 blocked.
 */
public class Promotion implements Serializable {
    /**
     * goodsId and productId are both boxed and unchecked, so either may be null.
     */
    private Integer goodsId;
    private Integer productId;
    private String goodsType;
    private String goodsName;
    private String selectAttr;
    private String image;
    /**
     * num may be null, so code that adds up quantities must treat a null before adding.
     */
    private Integer num;
    /**
     * Being an Integer, status may be null. A null matches none of the listed values and throws
     * NullPointerException if unboxed.
     */
    private Integer status;
    /**
     * discountsTypeValue is passed through as received text; nothing here parses or checks it.
     */
    private String discountsTypeValue;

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

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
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

    public String getDiscountsTypeValue() {
        return discountsTypeValue;
    }

    public void setDiscountsTypeValue(String discountsTypeValue) {
        this.discountsTypeValue = discountsTypeValue;
    }
}
