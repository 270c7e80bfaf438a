/*
 * Holds one goods line of the cart as received from the server. It covers identity (line, goods,
 * product, activity and promotion ids), display data (names, images, chosen attributes), money and
 * points, several quantity counts, selection and availability flags, and time data for
 * time-limited goods. It only stores values; nothing here computes totals or checks that counts
 * agree. The numeric fields are boxed, so each one can be null when the reply leaves it out.
 * Comparisons therefore have to handle null, for example Integer.valueOf(1).equals(status) instead
 * of status == 1, which unboxes and throws on null.
 */
package com.ixriria.aumall.modules.home_shop_cart.shopcart.m;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One goods line of the cart. status 1 is selected; goodsStatus 1 and 2 mark goods that cannot be bought now.
 */
public class ShopCartGoodsListModel implements Serializable {

    /**
     * id, goodsId and productId are separate values. A request must get the one it names, because
     * they are not interchangeable even when their numbers happen to match.
     */
    private Integer id;
    private Integer goodsId;
    private Integer productId;
    /**
     * Both are null for a line outside any activity or promotion, so check them before using them
     * as keys.
     */
    private Integer activityId;
    private Integer promotionId;
    private String goodsType;
    private String goodsName;
    private String titleImg;
    private String img;
    private String selectAttr;
    private String selectStr;
    /**
     * BigDecimal keeps prices exact: 19.90 times 3 gives 59.70 with no binary rounding, so
     * multiply and add with BigDecimal methods rather than converting to double.
     */
    private BigDecimal sellPrice;
    private Integer activityPoint;
    private Integer allPoint;
    /**
     * Unlike sellPrice this cost is text; parse it before any arithmetic.
     */
    private String appCost;
    private Integer giftNum;
    /**
     * num, formerNum, buyNum and minNum are four counts received separately. None is derived from
     * another here, so a local change to one leaves the others as they were.
     */
    private Integer num;
    private Integer formerNum;
    private Integer buyNum;
    private Integer minNum;
    /**
     * Compared as boxed values, so use equals against Integer.valueOf(1) to test selection and
     * treat null as unselected.
     */
    private Integer status;
    /**
     * Kept apart from status: a line can be selected and still unavailable, so both must be
     * checked before checkout.
     */
    private Integer goodsStatus;
    private Integer addButton;
    /**
     * Boxed Long, null for lines without an end time; unboxing it for a countdown throws in that
     * case.
     */
    private Long endTimeDate;
    /**
     * These three time strings are display text as sent; none is parsed into endTimeDate or from
     * it.
     */
    private String startTimeHint;
    private String startTimeFormat;
    private String upTime;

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

    public Integer getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Integer promotionId) {
        this.promotionId = promotionId;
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

    public String getSelectAttr() {
        return selectAttr;
    }

    public void setSelectAttr(String selectAttr) {
        this.selectAttr = selectAttr;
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

    public Integer getActivityPoint() {
        return activityPoint;
    }

    public void setActivityPoint(Integer activityPoint) {
        this.activityPoint = activityPoint;
    }

    public Integer getAllPoint() {
        return allPoint;
    }

    public void setAllPoint(Integer allPoint) {
        this.allPoint = allPoint;
    }

    public String getAppCost() {
        return appCost;
    }

    public void setAppCost(String appCost) {
        this.appCost = appCost;
    }

    public Integer getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(Integer giftNum) {
        this.giftNum = giftNum;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public Integer getFormerNum() {
        return formerNum;
    }

    public void setFormerNum(Integer formerNum) {
        this.formerNum = formerNum;
    }

    public Integer getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(Integer buyNum) {
        this.buyNum = buyNum;
    }

    public Integer getMinNum() {
        return minNum;
    }

    public void setMinNum(Integer minNum) {
        this.minNum = minNum;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(Integer goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public Integer getAddButton() {
        return addButton;
    }

    public void setAddButton(Integer addButton) {
        this.addButton = addButton;
    }

    public Long getEndTimeDate() {
        return endTimeDate;
    }

    public void setEndTimeDate(Long endTimeDate) {
        this.endTimeDate = endTimeDate;
    }

    public String getStartTimeHint() {
        return startTimeHint;
    }

    public void setStartTimeHint(String startTimeHint) {
        this.startTimeHint = startTimeHint;
    }

    public String getStartTimeFormat() {
        return startTimeFormat;
    }

    public void setStartTimeFormat(String startTimeFormat) {
        this.startTimeFormat = startTimeFormat;
    }

    public String getUpTime() {
        return upTime;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }
}
