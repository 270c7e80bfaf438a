/*
 * A plain serializable holder for one goods line, with six values: picture, name, chosen
 * attributes, count, price and points. Each setter stores its argument as given and each getter
 * returns it, with no checks or conversions.
 */
package com.ixriria.aumall.modules.order.order_detail.m;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A goods line of the "buy again" dialog (buyAgain).
 */
public class OrderBuyAgainDialogModel implements Serializable {

    private String img;
    private String goodsName;
    private String selectAttr;
    /**
     * Boxed Integer, so it stays null when never set. Unboxing it for arithmetic or display
     * without a null check throws NullPointerException.
     */
    private Integer goodsNums;
    /**
     * BigDecimal keeps the amount's exact decimal digits. Compare with compareTo rather than
     * equals, because equals treats 1.0 and 1.00 as different.
     */
    private BigDecimal realPrice;
    /**
     * Boxed like goodsNums, so null means "not set" rather than zero.
     */
    private Integer point;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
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

    public Integer getGoodsNums() {
        return goodsNums;
    }

    public void setGoodsNums(Integer goodsNums) {
        this.goodsNums = goodsNums;
    }

    public BigDecimal getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(BigDecimal realPrice) {
        this.realPrice = realPrice;
    }

    public Integer getPoint() {
        return point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }
}
