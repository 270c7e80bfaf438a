/*
 * Holds one goods line as plain fields, each with a getter and setter, and no logic. It covers
 * item ids, names, several image references, prices, points, time texts and a review part made of
 * content, an image and a star. All fields are boxed or reference types and start as null, so any
 * part absent from the source stays null.
 */
package com.ixriria.aumall.modules.order.mine_orders.m;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One goods line of an order (order list, order detail, my comments).
 */
public class AuOrderGoodsListBean implements Serializable {

    /**
     * id, goodsId, productId and activityId are four separate Integer ids. None is derived from
     * another here, and any of them may be null.
     */
    private Integer id;
    private Integer goodsId;
    private Integer productId;
    private Integer activityId;
    private String goodsType;
    private String goodsName;
    /**
     * titleImg, img, goodsImgUrl and evaluationImg are four independent image Strings. This class
     * never falls back from one to another, so a caller that wants a fallback must choose it.
     */
    private String titleImg;
    private String img;
    private String goodsImgUrl;
    private String selectAttr;
    /**
     * goodsNums is an Integer count that may be null, so unboxing it for arithmetic needs a null
     * check first.
     */
    private Integer goodsNums;
    /**
     * goodsPrice, sellPrice and realPrice are three separate BigDecimals, and no relation between
     * them is enforced here. Compare them with compareTo, because equals also weighs scale, so 9.9
     * and 9.90 differ under equals.
     */
    private BigDecimal goodsPrice;
    private BigDecimal sellPrice;
    private BigDecimal realPrice;
    /**
     * costPoint and refundType are boxed Integers and may be null.
     */
    private Integer costPoint;
    private Integer refundType;
    /**
     * expiryDate, deliverTimeInfo, startFinalPaymentInfo, endFinalPaymentInfo and createTime are
     * kept as Strings and never parsed here, so formatting and date logic are left to the caller.
     */
    private String expiryDate;
    private String deliverTimeInfo;
    private String startFinalPaymentInfo;
    private String endFinalPaymentInfo;
    private String createTime;
    private String content;
    private String evaluationImg;
    /**
     * star is a boxed Integer with no range check here, so any value, or null, is stored as given.
     */
    private Integer star;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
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

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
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

    public BigDecimal getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(BigDecimal goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public BigDecimal getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(BigDecimal sellPrice) {
        this.sellPrice = sellPrice;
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

    public Integer getRefundType() {
        return refundType;
    }

    public void setRefundType(Integer refundType) {
        this.refundType = refundType;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getDeliverTimeInfo() {
        return deliverTimeInfo;
    }

    public void setDeliverTimeInfo(String deliverTimeInfo) {
        this.deliverTimeInfo = deliverTimeInfo;
    }

    public String getStartFinalPaymentInfo() {
        return startFinalPaymentInfo;
    }

    public void setStartFinalPaymentInfo(String startFinalPaymentInfo) {
        this.startFinalPaymentInfo = startFinalPaymentInfo;
    }

    public String getEndFinalPaymentInfo() {
        return endFinalPaymentInfo;
    }

    public void setEndFinalPaymentInfo(String endFinalPaymentInfo) {
        this.endFinalPaymentInfo = endFinalPaymentInfo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEvaluationImg() {
        return evaluationImg;
    }

    public void setEvaluationImg(String evaluationImg) {
        this.evaluationImg = evaluationImg;
    }

    public Integer getStar() {
        return star;
    }

    public void setStar(Integer star) {
        this.star = star;
    }
}
