/*
 * Holds one goods line of an after-sale as plain fields, each with a getter and setter, and no
 * logic of its own; ReturnAfterModel and ReturnAfterDetailModel carry lists of it. Every field is
 * a boxed or reference type and starts as null, so a value missing from the source stays null
 * rather than zero.
 */
package com.ixriria.aumall.modules.order.a_refund_after.m;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A goods line of an after-sale.
 */
public class AfterOrderGoodsModel implements Serializable {

    /**
     * type and goodsType are separate fields, an Integer and a String. Code that unboxes type into
     * an int must check it for null first, or it throws NullPointerException.
     */
    private Integer type;
    private String goodsType;
    private String goodsName;
    private String titleImg;
    private String img;
    private String selectAttr;
    private Integer goodsNum;
    /**
     * realPrice is a BigDecimal, so compare it with compareTo; equals also weighs scale, so 1.0
     * and 1.00 are not equal under equals.
     */
    private BigDecimal realPrice;
    private Integer costPoint;
    private String payStr;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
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

    public String getTitleImg() {
        return titleImg;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSelectAttr() {
        return selectAttr;
    }

    public void setSelectAttr(String selectAttr) {
        this.selectAttr = selectAttr;
    }

    public Integer getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(Integer goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(BigDecimal realPrice) {
        this.realPrice = realPrice;
    }

    public Integer getCostPoint() {
        return costPoint;
    }

    public void setCostPoint(Integer costPoint) {
        this.costPoint = costPoint;
    }

    public String getPayStr() {
        return payStr;
    }

    public void setPayStr(String payStr) {
        this.payStr = payStr;
    }
}
