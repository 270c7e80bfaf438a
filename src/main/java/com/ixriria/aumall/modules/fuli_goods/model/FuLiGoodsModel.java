/*
 * Holds one goods entry for a list: identifiers, display text and images, several activity prices,
 * time fields, flags and a list of label strings. Every field has a plain getter and setter. The
 * one exception is the VIP activity price getter, which falls back to the regular activity price
 * when its own value is null. Nothing here validates or converts values, so prices, times and
 * flags come back exactly as they were stored.
 */
package com.ixriria.aumall.modules.fuli_goods.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class FuLiGoodsModel implements Serializable {

    /**
     * Numeric identifiers and flags use wrapper types (Integer, Long), so a value that was never
     * set stays null rather than zero. Callers must check for null before unboxing.
     */
    private Integer activeType;
    private BigDecimal activityGrayPrice;
    private Integer activityId;
    private BigDecimal activityVipPrice;
    private BigDecimal activityPrice;
    private Integer agpId;
    /**
     * appCost, deliverTime, endTime, startTime and isAdvance are plain strings. No parsing or
     * format check happens in this class, so any text is accepted.
     */
    private String appCost;
    private String deliverTime;
    private String endTime;
    private String goodsType;
    private Integer goodsId;
    private String img;
    private String isAdvance;
    private Integer isIncludeFreight;
    private Integer isIncludeTax;
    private String name;
    private Integer presellType;
    private Integer productId;
    private String sellPoint;
    private Long times;
    private String titleImg;
    private String startTime;
    private Integer storeNums;
    /**
     * These two flags are primitives, so unlike the wrapper fields they read false when never set.
     */
    private boolean isShowUshare;
    private boolean isNewWeek;
    private List<String> labelList;

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are visible
     * through this model.
     */
    public List<String> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }

    /**
     * The boolean accessors use the is/set pattern, so JavaBean introspection exposes them as the
     * properties newWeek and showUshare rather than isNewWeek and isShowUshare.
     */
    public boolean isNewWeek() {
        return isNewWeek;
    }

    public void setNewWeek(boolean newWeek) {
        isNewWeek = newWeek;
    }

    public boolean isShowUshare() {
        return isShowUshare;
    }

    public void setShowUshare(boolean showUshare) {
        isShowUshare = showUshare;
    }

    /**
     * Returns the VIP activity price when it is set, otherwise whatever getActivityPrice returns.
     * For example, with activityVipPrice null and activityPrice 59.90 this yields 59.90, and if
     * both are null it yields null. The fallback only affects reads; the field itself stays null.
     */
    public BigDecimal getActivityVipPrice() {
        return activityVipPrice == null ? getActivityPrice() : activityVipPrice;
    }

    public void setActivityVipPrice(BigDecimal activityVipPrice) {
        this.activityVipPrice = activityVipPrice;
    }

    public String getAppCost() {
        return appCost;
    }

    public void setAppCost(String appCost) {
        this.appCost = appCost;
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

    public Integer getStoreNums() {
        return storeNums;
    }

    public void setStoreNums(Integer storeNums) {
        this.storeNums = storeNums;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public Integer getActiveType() {
        return activeType;
    }

    public void setActiveType(Integer activeType) {
        this.activeType = activeType;
    }

    public BigDecimal getActivityGrayPrice() {
        return activityGrayPrice;
    }

    public void setActivityGrayPrice(BigDecimal activityGrayPrice) {
        this.activityGrayPrice = activityGrayPrice;
    }

    public BigDecimal getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(BigDecimal activityPrice) {
        this.activityPrice = activityPrice;
    }

    public Integer getAgpId() {
        return agpId;
    }

    public void setAgpId(Integer agpId) {
        this.agpId = agpId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIsAdvance() {
        return isAdvance;
    }

    public void setIsAdvance(String isAdvance) {
        this.isAdvance = isAdvance;
    }

    public Integer getIsIncludeFreight() {
        return isIncludeFreight;
    }

    public void setIsIncludeFreight(Integer isIncludeFreight) {
        this.isIncludeFreight = isIncludeFreight;
    }

    public Integer getIsIncludeTax() {
        return isIncludeTax;
    }

    public void setIsIncludeTax(Integer isIncludeTax) {
        this.isIncludeTax = isIncludeTax;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPresellType() {
        return presellType;
    }

    public void setPresellType(Integer presellType) {
        this.presellType = presellType;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getSellPoint() {
        return sellPoint;
    }

    public void setSellPoint(String sellPoint) {
        this.sellPoint = sellPoint;
    }

    public Long getTimes() {
        return times;
    }

    public void setTimes(Long times) {
        this.times = times;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }
}
