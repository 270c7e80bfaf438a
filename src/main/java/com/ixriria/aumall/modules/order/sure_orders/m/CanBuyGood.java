/*
 * A plain serializable holder of one goods line: picture, name, price and count, stored and
 * returned unchanged.
 */
package com.ixriria.aumall.modules.order.sure_orders.m;

import java.io.Serializable;
import java.math.BigDecimal;

public class CanBuyGood implements Serializable {

    private String img;
    private String goodsName;
    /**
     * BigDecimal, so compare prices with compareTo, not equals, because equals also compares
     * scale.
     */
    private BigDecimal realPrice;
    /**
     * Boxed, so it is null when absent. Check it before unboxing.
     */
    private Integer goodsNums;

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

    public BigDecimal getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(BigDecimal realPrice) {
        this.realPrice = realPrice;
    }

    public Integer getGoodsNums() {
        return goodsNums;
    }

    public void setGoodsNums(Integer goodsNums) {
        this.goodsNums = goodsNums;
    }
}
