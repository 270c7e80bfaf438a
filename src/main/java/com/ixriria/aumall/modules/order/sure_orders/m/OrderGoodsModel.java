/*
 * Serializable holder for one goods line in an order: ids, names and images, BigDecimal prices, a
 * quantity, flags and display texts. The getters for allPoint, activityId, promotionId and
 * isShowServer turn null into 0, so callers can compare them with numbers without a null check.
 * Every other getter returns the raw field and may give null. This includes the price getters and
 * the 0/1 flags isIncludeFreight and isIncludeTax.
 */
package com.ixriria.aumall.modules.order.sure_orders.m;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderGoodsModel implements Serializable {
    private Integer goodsId;
    private Integer productId;
    private String goodsType;
    //活动id
    private Integer activityId;
    private Integer promotionId;
    /**
     * Returned raw, unlike allPoint, so it may be null.
     */
    private Integer costPoint;
    //本地积分
    private Integer allPoint;

    private String goodsName; //名称
    private String img;//图片
    private String titleImg;//封面图
    private BigDecimal goodsPrice; //单价
    private BigDecimal realPrice; //实付单价
    private BigDecimal sellPrice; //销售价
    private Integer goodsNums;  //数量
    private String selectAttr; //区分
    private Integer isIncludeFreight;//是否包邮 0不包邮 1包邮
    private Integer isIncludeTax;//是否保税 0不保税 1保税 
    /**
     * expiryTime and expiryDate are separate strings with no parsing here, and either may be set
     * without the other.
     */
    private String expiryTime;//有效期
    private String expiryDate;//有效期
    private String hintInfo;//税费信息
    private String deliverTimeInfo;//发货时间文案
    private Integer isShowServer;//专业顾问

    /**
     * Missing points read as 0, so summing getAllPoint() over lines adds nothing for a line
     * without it.
     */
    public Integer getAllPoint() {
        return this.allPoint==null?0:this.allPoint;
    }

    public void setAllPoint(Integer allPoint) {
        this.allPoint = allPoint;
    }

    public String getHintInfo() {
        return hintInfo;
    }

    public void setHintInfo(String hintInfo) {
        this.hintInfo = hintInfo;
    }

    public String getDeliverTimeInfo() {
        return deliverTimeInfo;
    }

    public void setDeliverTimeInfo(String deliverTimeInfo) {
        this.deliverTimeInfo = deliverTimeInfo;
    }

    /**
     * Returns 0 for a null activity id, so 0 and "not set" look the same to callers.
     */
    public Integer getActivityId() {
        return activityId==null?0:activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public Integer getPromotionId() {
        return promotionId==null?0:promotionId;
    }

    public void setPromotionId(Integer promotionId) {
        this.promotionId = promotionId;
    }

    /**
     * Null reads as 0, so a test such as getIsShowServer() == 1 can unbox without a null check.
     */
    public Integer getIsShowServer() {
        return isShowServer==null?0:isShowServer;
    }

    public void setIsShowServer(Integer isShowServer) {
        this.isShowServer = isShowServer;
    }

    /**
     * May be null; BigDecimal arithmetic on the result needs a guard.
     */
    public BigDecimal getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(BigDecimal sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public Integer getCostPoint() {
        return costPoint;
    }

    public void setCostPoint(Integer costPoint) {
        this.costPoint = costPoint;
    }

    public Integer getGoodsNums() {
        return goodsNums;
    }

    public void setGoodsNums(Integer goodsNums) {
        this.goodsNums = goodsNums;
    }

    public String getSelectAttr() {
        return selectAttr;
    }

    public void setSelectAttr(String selectAttr) {
        this.selectAttr = selectAttr;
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

    public BigDecimal getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(BigDecimal goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public BigDecimal getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(BigDecimal realPrice) {
        this.realPrice = realPrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Returned as is; null is neither 0 nor 1, so check for null or use equals before unboxing.
     */
    public Integer getIsIncludeFreight() {
        return isIncludeFreight;
    }

    public void setIsIncludeFreight(Integer isIncludeFreight) {
        this.isIncludeFreight = isIncludeFreight;
    }

    /**
     * Same as isIncludeFreight: may be null, with 0 and 1 as the values named in the field
     * comment.
     */
    public Integer getIsIncludeTax() {
        return isIncludeTax;
    }

    public void setIsIncludeTax(Integer isIncludeTax) {
        this.isIncludeTax = isIncludeTax;
    }

    public String getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(String expiryTime) {
        this.expiryTime = expiryTime;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }
}
