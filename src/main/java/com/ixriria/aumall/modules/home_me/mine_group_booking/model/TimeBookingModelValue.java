/*
 * Holds one time-limited group booking row: goods and product ids, images, name, selling point,
 * prices, group size, tax and freight flags, and activity timing. Its only logic is in
 * getActivityVipPrice, which falls back to activityPrice when no VIP price is set; every other
 * accessor just reads or writes its field. The list fragment reads goodsId, productId, goodsType
 * and activityId from a tapped row to open goods detail. Implements Serializable, so its field
 * values must also be serializable to write out an instance.
 */
package com.ixriria.aumall.modules.home_me.mine_group_booking.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class TimeBookingModelValue implements Serializable {

    private Integer goodsId;//  商品id
    private String img;//  商品主图
    private String name;//  活动名称
    private String sellPoint;//  卖点
    private Integer minPeople;//  成团人数
    private String appCost;//        成本
    private BigDecimal activityPrice;//价格
    private Integer isEmpty;// 是否是空商品
    private Integer isIncludeFreight;// 是否包邮
    private Integer isIncludeTax;// 是否包税

    private String titleImg;

    public void setAppCost(String appCost) {
        this.appCost = appCost;
    }

    public String getAppCost() {
        return appCost;
    }

    /**
     * Passed with goodsId, goodsType and activityId when a row opens goods detail.
     */
    private Integer productId;

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    /**
     * Unlike the VIP price, this has no fallback and may return null.
     */
    public BigDecimal getActivityGrayPrice() {
        return activityGrayPrice;
    }

    public void setActivityGrayPrice(BigDecimal activityGrayPrice) {
        this.activityGrayPrice = activityGrayPrice;
    }

    private BigDecimal activityVipPrice;//   vip活动价格

    /**
     * Falls back to the regular price: VIP null and activity price 99.00 gives 99.00; VIP 89.00
     * gives 89.00 whatever the activity price; both null gives null.
     */
    public BigDecimal getActivityVipPrice() {
        return activityVipPrice == null ? getActivityPrice() : activityVipPrice;
    }

    public void setActivityVipPrice(BigDecimal activityVipPrice) {
        this.activityVipPrice = activityVipPrice;
    }

    /**
     * Declared after its accessors, which Java allows; fields are visible throughout the class.
     */
    private BigDecimal activityGrayPrice;//    活动灰度价格

    private String goodsType;

    public String getGoodsType() {
        return goodsType;
    }

    private Integer activityId;//活动id
    private String startTime;//活动开始时间
    /**
     * Boxed, so it can be null; unboxing it into a long would throw.
     */
    private Long startTimeLong;//活动开始时间
    private Integer activityType;//活动类型
    private Integer groupType;
    private Integer isEntity;
    /**
     * The getter returns this list itself, not a copy, so changes made through it change this
     * object.
     */
    private List<String> labelList;
    /**
     * These two primitive booleans read false until set, unlike the boxed Integer flags, which
     * stay null.
     */
    private boolean isShowUshare;
    private boolean isNewWeek;


    public List<String> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }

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

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Long getStartTimeLong() {
        return startTimeLong;
    }

    public void setStartTimeLong(Long startTimeLong) {
        this.startTimeLong = startTimeLong;
    }

    public Integer getActivityType() {
        return activityType;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public Integer getGroupType() {
        return groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public Integer getIsEntity() {
        return isEntity;
    }

    public void setIsEntity(Integer isEntity) {
        this.isEntity = isEntity;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSellPoint() {
        return sellPoint;
    }

    public void setSellPoint(String sellPoint) {
        this.sellPoint = sellPoint;
    }

    public Integer getMinPeople() {
        return minPeople;
    }

    public void setMinPeople(Integer minPeople) {
        this.minPeople = minPeople;
    }

    public BigDecimal getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(BigDecimal activityPrice) {
        this.activityPrice = activityPrice;
    }

    public Integer getIsEmpty() {
        return isEmpty;
    }

    public void setIsEmpty(Integer isEmpty) {
        this.isEmpty = isEmpty;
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
}
