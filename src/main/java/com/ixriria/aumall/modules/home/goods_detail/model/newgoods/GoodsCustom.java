/*
 * Base holder for purchase-related goods settings that AppGoodsTeam1, and through it
 * AppGoodsTeam3, inherit. It covers buy and cart types, activity id and type, push and VIP types,
 * presell and task types, appCost text, money and point limits, tags, a stock count, a vipUrl and
 * a few identifiers. Most Integer getters map null to 0, so callers can compare them with int
 * constants directly. getBuyType, getActivityId, getStoreNums, getMaxPoint and getMaxMoney return
 * their fields raw.
 */
package com.ixriria.aumall.modules.home.goods_detail.model.newgoods;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 描述： 自定义属性
 */
public class GoodsCustom implements Serializable {
    /**
     * 1 立即购买 2 加入购物车
     */
    private Integer buyType = 0;

    /**
     * 商品类别
     */
    private String goodsType;

    private Integer activityId;
    /**
     * 是否参加活动   0  没有  1  有
     */
    private Integer activityType = 0;
    private String appCost;

    /**
     * maxMoney starts as BigDecimal.ZERO and maxPoint as 0, but their getters return whatever was
     * last set, including null.
     */
    private BigDecimal maxMoney = BigDecimal.ZERO;

    private Integer maxPoint = 0;

    private String from;
    /**
     * 推送类型
     */
    private Integer pushType = 0;
    /**
     * vip状态  0  否  1 是
     */
    private Integer vipType = 0;
    /**
     * 处理加入购物车
     * 商品加入购物车类型
     */
    private Integer cartType = 0;

    /**
     * 商品标签
     */
    private List<String> tagLabels;

    /**
     *草级别的商品详情ID
     */
    private Integer grassLevelDetailId;

    /**
     * This getter sits above the presellType field it reads, which Java allows because field order
     * does not affect method bodies. An unset presellType reads as 0.
     */
    public Integer getPresellType() {
        return presellType == null ? 0 : presellType;
    }

    public void setPresellType(Integer presellType) {
        this.presellType = presellType;
    }

    /**
     * 商品购买类型
     */
    private Integer presellType;

    private Integer taskType;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * An unset taskType reads as 0.
     */
    public Integer getTaskType() {
        return taskType == null ? 0 : taskType;
    }

    public void setTaskType(Integer taskType) {
        this.taskType = taskType;
    }

    /**
     * An unset id reads as 0, so 0 also stands for no grass-level detail.
     */
    public Integer getGrassLevelDetailId() {
        return grassLevelDetailId == null ? 0 : grassLevelDetailId;
    }

    public void setGrassLevelDetailId(Integer grassLevelDetailId) {
        this.grassLevelDetailId = grassLevelDetailId;
    }

    public List<String> getTagLabels() {
        return tagLabels;
    }

    public void setTagLabels(List<String> tagLabels) {
        this.tagLabels = tagLabels;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    /**
     * 本地仓库的商品数量
     */
    private Integer storeNums;

    /**
     * Returns the raw field, which may be null. AttributeGoodsDialogModel.getStoreNums maps the
     * same case to 0.
     */
    public Integer getStoreNums() {
        return storeNums;
    }

    public void setStoreNums(Integer storeNums) {
        this.storeNums = storeNums;
    }

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    /**
     * Starts at 0, and a later null still reads as 0.
     */
    public Integer getActivityType() {
        return activityType == null ? 0 : activityType;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public String getAppCost() {
        return appCost;
    }

    public void setAppCost(String appCost) {
        this.appCost = appCost;
    }

    public BigDecimal getMaxMoney() {

        return maxMoney;
    }

    public void setMaxMoney(BigDecimal maxMoney) {
        this.maxMoney = maxMoney;
    }

    public Integer getMaxPoint() {
        return maxPoint;
    }

    public void setMaxPoint(Integer maxPoint) {
        this.maxPoint = maxPoint;
    }

    private String vipUrl;

    public String getVipUrl() {
        return vipUrl;
    }

    public void setVipUrl(String vipUrl) {
        this.vipUrl = vipUrl;
    }

    public Integer getPushType() {
        return pushType == null ? 0 : pushType;
    }

    public void setPushType(Integer pushType) {
        this.pushType = pushType;
    }

    public Integer getVipType() {
        return vipType == null ? 0 : vipType;
    }

    public void setVipType(Integer vipType) {
        this.vipType = vipType;
    }

    public Integer getCartType() {
        return cartType == null ? 0 : cartType;
    }

    public void setCartType(Integer cartType) {
        this.cartType = cartType;
    }

    /**
     * buyType starts at 0, but unlike the other type getters here it gets no null default. A null
     * passed to setBuyType comes back as null, and unboxing it throws.
     */
    public Integer getBuyType() {
        return buyType;
    }

    public void setBuyType(Integer buyType) {
        this.buyType = buyType;
    }
}
