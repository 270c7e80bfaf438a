/*
 * Carries one goods entry of a collection list as plain Serializable data: ids, display strings,
 * two BigDecimal prices, status values, a label list and a checkbox flag. Each field is read and
 * written through its own getter and setter, with no checks.
 */
package com.ixriria.aumall.modules.home_me.collect.m;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class CollectionGoodsModel implements Serializable {

    /**
     * Primitive, so an entry built without an id holds 0 rather than null. Code that must tell a
     * real id from a missing one cannot rely on null here.
     */
    private int id;
    /**
     * Boxed, unlike id, so it may be null. Unboxing a null productId into an int throws
     * NullPointerException.
     */
    private Integer productId;
    private String goodsType;
    private Integer activityId;
    private String name;
    private String img;
    private String titleImg;
    private String sellPoint;
    /**
     * BigDecimal keeps decimal prices exact. Compare prices with compareTo, because equals also
     * checks scale: 9.9 and 9.90 are unequal under equals but compare as 0.
     */
    private BigDecimal sellPrice;
    private BigDecimal marketPrice;
    private Integer favorite;
    /**
     * Primitive int, so it defaults to 0 when never set.
     */
    private int goodsStatus;
    /**
     * The setter stores the given list itself, not a copy, so later changes to that list show
     * through getLabelList. For Java serialization the list object must itself be Serializable, as
     * ArrayList is.
     */
    private List<String> labelList;
    /**
     * Primitive boolean, false until set. It is not transient, so it is serialized together with
     * the other fields.
     */
    private boolean checkboxStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    public String getSellPoint() {
        return sellPoint;
    }

    public void setSellPoint(String sellPoint) {
        this.sellPoint = sellPoint;
    }

    public BigDecimal getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(BigDecimal sellPrice) {
        this.sellPrice = sellPrice;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    public Integer getFavorite() {
        return favorite;
    }

    public void setFavorite(Integer favorite) {
        this.favorite = favorite;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }

    public boolean isCheckboxStatus() {
        return checkboxStatus;
    }

    public void setCheckboxStatus(boolean checkboxStatus) {
        this.checkboxStatus = checkboxStatus;
    }

}
