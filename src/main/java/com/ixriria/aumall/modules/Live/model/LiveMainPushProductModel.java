/*
 * Holds the pushed goods' id, picture, price, points and sort order as set, with no logic.
 */
package com.ixriria.aumall.modules.Live.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The goods the host is pushing now (LivingRoomModel.mainProduct).
 */
public class LiveMainPushProductModel implements Serializable {

    /**
     * productId and sort are wrappers and read null when unset, so unboxing them without a check
     * throws a NullPointerException.
     */
    private Integer productId;
    private String img;
    /**
     * Compare prices with compareTo: 9.9 and 9.90 are unequal under equals because their scales
     * differ, but compareTo gives 0.
     */
    private BigDecimal sellPrice;
    /**
     * point is a String here, while LivingGoodsModel holds point as an Integer, so moving a value
     * between the two needs a conversion.
     */
    private String point;
    private Integer sort;

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public BigDecimal getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(BigDecimal sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}
