/*
 * Holds the state for a goods dialog: the attribute list, address, quantity, buy and cart types,
 * prices, deposit figures, point figures, stock, group data and a new-week flag. Most numeric
 * getters replace null with a default so callers can unbox without checks. The defaults are not
 * uniform: most are 0 or BigDecimal.ZERO, but activityType falls back to -1 and isCanDelivery to
 * 1. addressId, buyNum, goodsId, productId, minNum, isVipUpgrade, groupType and the three price
 * fields come back null when unset. isVirtualGroup is the one value derived from another field.
 */
package com.ixriria.aumall.modules.home.goods_detail.model.newgoods;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 描述：商品弹窗显示
 */
public class AttributeGoodsDialogModel implements Serializable {
    /**
     * 活动积分
     */
    private Integer activityPoint;
    /**
     * addressId is an Integer here, while AppGoodsTeam3 keeps its address id as a String, so
     * copying between the two needs a conversion.
     */
    private Integer addressId;
    /**
     * 地址
     */
    private String addressStr;
    /**
     * 属性集合
     */
    private List<AttributeListKeyModel> attributeList;
    /**
     * 购买数量
     */
    private Integer buyNum;
    /**
     * 购买类型
     */
    private Integer buyType;
    /**
     * 加入购物车类型
     */
    private Integer cartType;
    /**
     * 商品图片
     */
    private String img;
    /**
     * 是否可以选择配送方式  0 否  1 是
     */
    private Integer isCanDelivery;
    /**
     * 是否是vip升级专属
     */
    private Integer isVipUpgrade;
    /**
     * 最小开团人数
     */
    private Integer minNum;
    /**
     * 拼团积分
     */
    private Integer point;
    /**
     * 积分提示信息
     */
    private String pointMessage;
    private Integer productId;
    private Integer pushType;
    /**
     * 商品规格选择
     */
    private String repoChoose;
    private String selectStr;
    /**
     * This is a primitive boolean, so it is false until set. Its accessors are isNewWeek and
     * setNewWeek, which bean-style tools read as a property named newWeek.
     */
    private boolean isNewWeek;
    private BigDecimal deposit;
    /**
     * 应付金额
     */
    private BigDecimal  depositMoney;
    /**
     * Stored and returned as plain text, with no parsing or format check.
     */
    private String depositStartTime;

    private BigDecimal  sellPrice;
    /**
     * 商品状态
     */
    private  Integer  flashSaleType;
    /**
     * 库存数量
     */
    private Integer  storeNums;
    private Integer groupPoint;

    private BigDecimal vipPrice;

    private BigDecimal  oldVipPrice;
    private String appCost;
    private Integer goodsId;
    private Integer vipType;
    private Integer groupType;
    private Integer activityType;
    private Integer buyPoint;
    /**
     * An unset buyPoint reads as 0.
     */
    public Integer getBuyPoint() {
        return buyPoint == null?0:buyPoint;
    }

    public void setBuyPoint(Integer buyPoint) {
        this.buyPoint = buyPoint;
    }

    public String getDepositStartTime() {
        return depositStartTime;
    }

    public void setDepositStartTime(String depositStartTime) {
        this.depositStartTime = depositStartTime;
    }

    /**
     * depositMoney and deposit both read as BigDecimal.ZERO when unset, so arithmetic on them
     * needs no null check. sellPrice, vipPrice and oldVipPrice have no such default.
     */
    public BigDecimal getDepositMoney() {
        return depositMoney == null? BigDecimal.ZERO:depositMoney;
    }

    public void setDepositMoney(BigDecimal depositMoney) {
        this.depositMoney = depositMoney;
    }

    public BigDecimal getDeposit() {
        return deposit == null?BigDecimal.ZERO:deposit;
    }

    public void setDeposit(BigDecimal deposit) {
        this.deposit = deposit;
    }
    public boolean isNewWeek() {
        return isNewWeek;
    }

    public void setNewWeek(boolean newWeek) {
        isNewWeek = newWeek;
    }

    public String getRepoChoose() {
        return repoChoose;
    }

    public void setRepoChoose(String repoChoose) {
        this.repoChoose = repoChoose;
    }

    /**
     * An unset flashSaleType reads as 0.
     */
    public Integer getFlashSaleType() {
        return flashSaleType == null?0:flashSaleType;
    }

    public void setFlashSaleType(Integer flashSaleType) {
        this.flashSaleType = flashSaleType;
    }

    /**
     * An unset stock count reads as 0, the same as an explicit zero, so callers cannot tell
     * missing stock data from an empty stock. GoodsCustom.getStoreNums, by contrast, returns null
     * when unset.
     */
    public Integer getStoreNums() {
        return storeNums == null?0:storeNums;
    }

    public void setStoreNums(Integer storeNums) {
        this.storeNums = storeNums;
    }

    public BigDecimal getOldVipPrice() {
        return oldVipPrice;
    }

    public void setOldVipPrice(BigDecimal oldVipPrice) {
        this.oldVipPrice = oldVipPrice;
    }

    public Integer getActivityPoint() {
        return activityPoint == null? 0 :activityPoint;
    }

    public void setActivityPoint(Integer activityPoint) {
        this.activityPoint = activityPoint;
    }

    /**
     * Falls back to -1 rather than 0, so an unset type stays distinct from a stored 0.
     * GoodsCustom.getActivityType falls back to 0 instead, so the same missing value reads
     * differently in the two classes.
     */
    public Integer getActivityType() {
        return activityType == null?-1:activityType;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public Integer getAddressId() {
        return addressId;
    }

    public void setAddressId(Integer addressId) {
        this.addressId = addressId;
    }

    public String getAddressStr() {
        return addressStr;
    }

    public void setAddressStr(String addressStr) {
        this.addressStr = addressStr;
    }

    public String getAppCost() {
        return appCost;
    }

    public void setAppCost(String appCost) {
        this.appCost = appCost;
    }

    public Integer getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(Integer buyNum) {
        this.buyNum = buyNum;
    }

    /**
     * A null buyType reads as 0 here. GoodsCustom.getBuyType returns its field raw, so a null
     * copied from there turns into 0 at this getter.
     */
    public Integer getBuyType() {
        return buyType == null?0: buyType;
    }

    public void setBuyType(Integer buyType) {
        this.buyType = buyType;
    }

    public Integer getCartType() {
        return cartType == null? 0:cartType;
    }

    public void setCartType(Integer cartType) {
        this.cartType = cartType;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public Integer getGroupPoint() {
        return groupPoint == null?0:groupPoint;
    }

    public void setGroupPoint(Integer groupPoint) {
        this.groupPoint = groupPoint;
    }

    /**
     * Returns groupType raw. isVirtualGroup checks it for null first and treats only 3 as true.
     */
    public Integer getGroupType() {
        return groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Defaults to 1, not 0, so when the flag is missing the delivery choice counts as allowed.
     */
    public Integer getIsCanDelivery() {
        return isCanDelivery == null?1:isCanDelivery;
    }

    public void setIsCanDelivery(Integer isCanDelivery) {
        this.isCanDelivery = isCanDelivery;
    }

    /**
     * Returns the raw field, so comparing the result with an int literal through == unboxes it and
     * throws when unset.
     */
    public Integer getIsVipUpgrade() {
        return isVipUpgrade;
    }

    public void setIsVipUpgrade(Integer isVipUpgrade) {
        this.isVipUpgrade = isVipUpgrade;
    }

    public Integer getMinNum() {
        return minNum;
    }

    public void setMinNum(Integer minNum) {
        this.minNum = minNum;
    }

    /**
     * An unset point reads as 0, as do groupPoint and activityPoint.
     */
    public Integer getPoint() {
        return point == null? 0 : point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public String getPointMessage() {
        return pointMessage;
    }

    public void setPointMessage(String pointMessage) {
        this.pointMessage = pointMessage;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    /**
     * A null pushType or vipType reads as 0.
     */
    public Integer getPushType() {
        return pushType== null? 0 : pushType;
    }

    public void setPushType(Integer pushType) {
        this.pushType = pushType;
    }

    public String getSelectStr() {
        return selectStr;
    }

    public void setSelectStr(String selectStr) {
        this.selectStr = selectStr;
    }

    public BigDecimal getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(BigDecimal sellPrice) {
        this.sellPrice = sellPrice;
    }

    public BigDecimal getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(BigDecimal vipPrice) {
        this.vipPrice = vipPrice;
    }

    public Integer getVipType() {
        return vipType == null? 0 : vipType;
    }

    public void setVipType(Integer vipType) {
        this.vipType = vipType;
    }

    public List<AttributeListKeyModel> getAttributeList() {
        return attributeList;
    }

    public void setAttributeList(List<AttributeListKeyModel> attributeList) {
        this.attributeList = attributeList;
    }
    /**
     * Reads the raw groupType field. If it is null, this returns false. Only the value 3 returns
     * true.
     */
    public boolean isVirtualGroup() {
        // The null check must come first, because 3 == groupType unboxes groupType and would throw
        // on null.
        return groupType != null && 3 == groupType;
    }
}
