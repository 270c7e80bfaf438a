/*
 * A plain serializable holder for one goods item of a time slot: ids, activity codes, texts, three
 * prices, stock and sales counts, progress and labels. Every setter stores its argument as given,
 * and no field is computed from another.
 */
package com.ixriria.aumall.modules.time_goods.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * One goods item of a flash-sale time slot (getTimesGoodsList).
 */
public class TimesGoodsModel implements Serializable {
    /**
     * Boxed Integer ids and codes are null when absent. Check them before unboxing or comparing
     * with ==.
     */
    private Integer id;
    private Integer productId;
    private Integer agpId;
    private Integer activityId;
    private Integer activityType;
    private String goodsType;
    private String name;
    private String img;
    private String titleImg;
    private String sellPoint;
    /**
     * activityNewPrice, activityGrayPrice and activityVipPrice are separate BigDecimals. Nothing
     * here relates them, and they should be compared with compareTo, not equals.
     */
    private BigDecimal activityNewPrice;
    private BigDecimal activityGrayPrice;
    /**
     * storeNums and sellNum are boxed and may be null.
     */
    private Integer storeNums;
    private Integer sellNum;
    /**
     * Stored as given. Nothing in this class derives it from storeNums and sellNum. A boxed Float,
     * so it may be null, and it carries float precision only.
     */
    private Float schedule;
    /**
     * Stores the given list reference, so later changes by the caller show here.
     */
    private List<String> labelList;
    private BigDecimal activityVipPrice;
    /**
     * Independent of name and sellPoint. Setting one does not change the others.
     */
    private String goodsTitle;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getAgpId() {
        return agpId;
    }

    public void setAgpId(Integer agpId) {
        this.agpId = agpId;
    }

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public Integer getActivityType() {
        return activityType;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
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

    public BigDecimal getActivityNewPrice() {
        return activityNewPrice;
    }

    public void setActivityNewPrice(BigDecimal activityNewPrice) {
        this.activityNewPrice = activityNewPrice;
    }

    public BigDecimal getActivityGrayPrice() {
        return activityGrayPrice;
    }

    public void setActivityGrayPrice(BigDecimal activityGrayPrice) {
        this.activityGrayPrice = activityGrayPrice;
    }

    public Integer getStoreNums() {
        return storeNums;
    }

    public void setStoreNums(Integer storeNums) {
        this.storeNums = storeNums;
    }

    public Integer getSellNum() {
        return sellNum;
    }

    public void setSellNum(Integer sellNum) {
        this.sellNum = sellNum;
    }

    public Float getSchedule() {
        return schedule;
    }

    public void setSchedule(Float schedule) {
        this.schedule = schedule;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }

    public BigDecimal getActivityVipPrice() {
        return activityVipPrice;
    }

    public void setActivityVipPrice(BigDecimal activityVipPrice) {
        this.activityVipPrice = activityVipPrice;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }
}
