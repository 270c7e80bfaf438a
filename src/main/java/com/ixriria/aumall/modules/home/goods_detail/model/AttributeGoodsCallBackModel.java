/*
 * Holds the state of a chosen goods attribute: image, selected attribute text, prices, stock,
 * activity and group-buy data, points, shipping and tax figures, and purchase quantities. Many
 * getters replace a missing value with a default: 1 for quantities, 0 for ids, points and activity
 * prices, -1 for type and push flags, and "" for vipName. The other getters return the stored
 * value, null included. isNotice, isGoodsNumsEmpty and isVirtualGroup build their flags on the
 * defaulted getters, so they never unbox a null.
 */
package com.ixriria.aumall.modules.home.goods_detail.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class AttributeGoodsCallBackModel implements Serializable {
    private String img;
    private Integer goodsId;
    private List<GoodsDetailModel.AttributeModel> attributeList;
    private String appCost;
    private String selectStr;
    /**
     * Amounts are BigDecimal, so decimal prices stay exact instead of being rounded as binary
     * floating point.
     */
    private BigDecimal sellPrice;
    private Integer stockNum;
    private BigDecimal vipPrice;
    private Integer activityType;
    private BigDecimal activityPrice;
    private Integer point;
    private String pointMessage;

    private String addressStr;   //发货地址
    private String freightTaxFeeSurcharge;  //税费计算
    private BigDecimal freightTaxFeeSurchargePrice;  //税费计算
    private BigDecimal expectedPrice;    //预计含运费金额

    /**
     * Returns productId as stored. Unlike goodsId it has no default, so it is null until set.
     */
    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    private Integer productId;

    private Integer storeNums; //商户共有多少件商品

    private Integer groupType;          //商品拼团类型
    private Integer groupPoint;          //能获得拼团积分

    private Integer buyNum; //购买数量
    private Integer minNum; //起订数量
    private String goodsType;   //商品类型   0：普通商品 1：虚拟商品
    private Integer isShowCart;  //是否显示购物车按钮
    private BigDecimal activityVipPrice;   //活动vip价
    private Integer activityId;  //活动id
    private Integer isPush; //提醒
    private Integer activityPoint; //商品积分
    private String vipName; //拆分是显示的身份

    public String getPointMessage() {
        return pointMessage;
    }

    public void setPointMessage(String pointMessage) {
        this.pointMessage = pointMessage;
    }

    public Integer getMinNum() {
        // A missing minimum order quantity reads as 1, not null.
        return minNum == null ? 1 : minNum;
    }

    public void setMinNum(Integer minNum) {
        this.minNum = minNum;
    }

    public Integer getBuyNum() {
        // Like getMinNum, a missing purchase quantity reads as 1.
        return buyNum == null ? 1 : buyNum;
    }

    public void setBuyNum(Integer buyNum) {
        this.buyNum = buyNum;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public Integer getIsShowCart() {
        // A null flag reads as 0.
        return isShowCart == null ? 0 : isShowCart;
    }

    public void setIsShowCart(Integer isShowCart) {
        this.isShowCart = isShowCart;
    }

    public BigDecimal getActivityVipPrice() {
        // When unset, each call returns a new zero BigDecimal and leaves the field null, so a
        // later setter still takes effect.
        return activityVipPrice == null ? new BigDecimal("0") : activityVipPrice;
    }

    public void setActivityVipPrice(BigDecimal activityVipPrice) {
        this.activityVipPrice = activityVipPrice;
    }

    public Integer getActivityId() {
        return activityId == null ? 0 : activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public Integer getIsPush() {
        // Null becomes -1, which differs from the 0 and 1 that isNotice and isGoodsNumsEmpty test.
        // With no push value, both of those return false.
        return isPush == null ? -1 : isPush;
    }

    public void setIsPush(Integer isPush) {
        this.isPush = isPush;
    }

    public Integer getActivityPoint() {
        // Unlike getPoint, this returns null when unset.
        return activityPoint;
    }

    public void setActivityPoint(Integer activityPoint) {
        this.activityPoint = activityPoint;
    }

    public String getVipName() {
        // An empty string lets callers display or concatenate the name without a null check.
        return vipName == null ? "" : vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public String getAddressStr() {
        return addressStr;
    }

    public void setAddressStr(String addressStr) {
        this.addressStr = addressStr;
    }

    public BigDecimal getExpectedPrice() {
        return expectedPrice;
    }

    public void setExpectedPrice(BigDecimal expectedPrice) {
        this.expectedPrice = expectedPrice;
    }

    public String getFreightTaxFeeSurcharge() {
        return freightTaxFeeSurcharge;
    }

    public void setFreightTaxFeeSurcharge(String freightTaxFeeSurcharge) {
        this.freightTaxFeeSurcharge = freightTaxFeeSurcharge;
    }

    public BigDecimal getFreightTaxFeeSurchargePrice() {
        return freightTaxFeeSurchargePrice;
    }

    public void setFreightTaxFeeSurchargePrice(BigDecimal freightTaxFeeSurchargePrice) {
        this.freightTaxFeeSurchargePrice = freightTaxFeeSurchargePrice;
    }

    public Integer getStoreNums() {
        return storeNums;
    }

    public void setStoreNums(Integer storeNums) {
        this.storeNums = storeNums;
    }

    public Integer getGroupType() {
        // Null becomes -1, so isVirtualGroup is false for an unset group type.
        return groupType == null ? -1 : groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public Integer getGroupPoint() {
        return groupPoint == null ? 0 : groupPoint;
    }

    public void setGroupPoint(Integer groupPoint) {
        this.groupPoint = groupPoint;
    }

    public Integer getPoint() {
        return point == null ? 0 : point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public BigDecimal getActivityPrice() {
        return activityPrice == null ? new BigDecimal("0") : activityPrice;
    }

    public void setActivityPrice(BigDecimal activityPrice) {
        this.activityPrice = activityPrice;
    }

    public Integer getActivityType() {
        // Null becomes -1, so both of the activity checks below, which need 3, return false.
        return activityType == null ? -1 : activityType;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public BigDecimal getVipPrice() {
        return vipPrice == null ? new BigDecimal("0") : vipPrice;
    }

    public void setVipPrice(BigDecimal vipPrice) {
        this.vipPrice = vipPrice;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public Integer getGoodsId() {
        // A missing goods id reads as 0.
        return goodsId == null ? 0 : goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }


    public List<GoodsDetailModel.AttributeModel> getAttributeList() {
        return attributeList;
    }

    public void setAttributeList(List<GoodsDetailModel.AttributeModel> attributeList) {
        this.attributeList = attributeList;
    }

    public String getAppCost() {
        return appCost;
    }

    public void setAppCost(String appCost) {
        this.appCost = appCost;
    }

    public String getSelectStr() {
        return selectStr;
    }

    public void setSelectStr(String selectStr) {
        this.selectStr = selectStr;
    }

    public BigDecimal getSellPrice() {
        // sellPrice has no default and is null when unset, unlike vipPrice and activityPrice.
        return sellPrice;
    }

    public void setSellPrice(BigDecimal sellPrice) {
        this.sellPrice = sellPrice;
    }

    public Integer getStockNum() {
        // stockNum has no default either, so callers get null when the stock count is missing.
        return stockNum;
    }

    public void setStockNum(Integer stockNum) {
        this.stockNum = stockNum;
    }

    @Override
    public String toString() {
        // Prints the raw fields, not the getters, so an unset value shows as null rather than its
        // default. Only the fields listed here appear.
        return "AttributeGoodsCallBackModel{" +
                "img='" + img + '\'' +
                ", goodsId=" + goodsId +
                ", attributeList=" + attributeList +
                ", appCost='" + appCost + '\'' +
                ", selectStr='" + selectStr + '\'' +
                ", sellPrice=" + sellPrice +
                ", stockNum=" + stockNum +
                ", vipPrice=" + vipPrice +
                ", activityType=" + activityType +
                ", activityPrice=" + activityPrice +
                ", point=" + point +
                ", productId=" + productId +
                ", groupPoint=" + groupPoint +
                ", groupType=" + groupType +
                ", storeNums=" + storeNums +
                '}';
    }

    /**
     * 是否预告
     */
    public boolean isNotice() {
        // The Integer returned by the getter is unboxed, so the values compare as numbers. For
        // example, activityType 3 with isPush 1 gives true, while activityType 3 with isPush null
        // gives false because the getter returns -1.
        return getActivityType() == 3 && 1 == getIsPush();
    }

    /**
     * 抢购完了
     */
    public boolean isGoodsNumsEmpty() {
        // Uses the same activityType 3 as isNotice but needs isPush 0. The two flags therefore
        // never hold together, and isPush 2 makes both false.
        return getIsPush() == 0 && getActivityType() == 3;
    }

    /**
     * 是否为虚拟分享团
     */
    public boolean isVirtualGroup() {
        // True only for groupType 3. A null group type reads as -1 and gives false.
        return 3 == getGroupType();
    }
}
