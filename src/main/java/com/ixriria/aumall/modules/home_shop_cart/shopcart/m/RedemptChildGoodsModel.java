/*
 * Holds one redemption goods entry of the cart. It carries the redemption id and the goods and
 * product ids, display text and image, the chosen attributes, two prices, a count and a status.
 * The class only stores values. Prices are Strings here, while ShopCartGoodsListModel uses
 * BigDecimal, so code that mixes the two has to convert.
 */
package com.ixriria.aumall.modules.home_shop_cart.shopcart.m;

import java.io.Serializable;

/**
 * A redemption (换购) goods of the cart, chosen or to choose.
 */
public class RedemptChildGoodsModel implements Serializable {

    /**
     * redemptId, goodsId and productId are three separate ids. None is derived from another here,
     * so each must be filled from the reply on its own.
     */
    private Integer redemptId;
    private Integer goodsId;
    private Integer productId;
    private String name;
    private String title;
    private String img;
    private String selectAttr;
    /**
     * Both prices are text as sent. Converting with new BigDecimal(sellPrice) keeps amounts exact,
     * where double could turn a value such as 0.1 into a rounded one.
     */
    private String sellPrice;
    private String marketPrice;
    /**
     * Boxed count, null when absent; a check such as nums > 0 unboxes it and throws on null.
     */
    private Integer nums;
    /**
     * Compare with Integer.valueOf(n).equals(status) so that a missing status is simply not equal
     * instead of throwing on unboxing.
     */
    private Integer status;

    public Integer getRedemptId() {
        return redemptId;
    }

    public void setRedemptId(Integer redemptId) {
        this.redemptId = redemptId;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public Integer getNums() {
        return nums;
    }

    public void setNums(Integer nums) {
        this.nums = nums;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
