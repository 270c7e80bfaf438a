/*
 * Holds one coupon as shown in coupon lists: IDs, title and rule, money and usage text, time
 * fields, share and draw texts, linked goods, and selection flags. Every field is a nullable
 * wrapper or String. Every accessor is plain except getTicketStatus, which maps a missing status
 * to -1. Being Serializable, an instance can be put in a Bundle or Intent extra.
 */
package com.ixriria.aumall.modules.home_me.coupon.m;

import java.io.Serializable;

public class CouponCenterModel implements Serializable {
    private Integer ticketExtraId;
    private Integer nums;//合计张数
    private Integer presentation;//合计赠与人数
    private Integer ticketId;
    private String title;//优惠券标题
    /**
     * ticketRule and ticketStatus are numeric codes whose meanings this class does not check.
     */
    private Integer ticketRule;
    private Integer ticketStatus;
    /**
     * usedCon and expireTime are kept as text exactly as set, with no parsing here.
     */
    private String usedCon;
    private String expireTime;

    /**
     * The deducted amount is a String, so it displays as given and must be parsed before any
     * arithmetic.
     */
    private String couponMoney;//优惠券抵扣的金额
    private String url;//跳转地址
    private String name;//标题
    /**
     * Start and end times are text; startTimeLong holds a numeric start time separately, and
     * nothing here keeps the two in step.
     */
    private String startTime;
    private String endTime;
    /**
     * Three display strings for the draw detail, the draw and recycling a share, kept exactly as
     * set.
     */
    private String drawTicketDetailStr;
    private String ticketDrawStr;
    private String recycleShareTicketStr;
    /**
     * Combined send-and-draw status code; as an Integer it reads null when never set.
     */
    private Integer ticketSendAndDrawStatus;
    private Integer productId;//商品ID
    /**
     * goodsType is a String code and isPlatform an Integer flag; neither is checked here.
     */
    private String goodsType;
    private Integer isPlatform;
    private Integer goodsId;//商品ID
    /**
     * A Long wrapper, so an unset start time reads null, and unboxing that to long would throw.
     */
    private Long startTimeLong;

    //选中标识
    private Integer isCanCheck;//优惠券是否可选
    /**
     * Both selection flags are Integers with no default, so a caller comparing them to a number
     * has to handle null first.
     */
    private Integer checked;//优惠券是否选中

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Integer getIsPlatform() {
        return isPlatform;
    }

    public void setIsPlatform(Integer isPlatform) {
        this.isPlatform = isPlatform;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getTicketSendAndDrawStatus() {
        return ticketSendAndDrawStatus;
    }

    public void setTicketSendAndDrawStatus(Integer ticketSendAndDrawStatus) {
        this.ticketSendAndDrawStatus = ticketSendAndDrawStatus;
    }

    public String getRecycleShareTicketStr() {
        return recycleShareTicketStr;
    }

    public void setRecycleShareTicketStr(String recycleShareTicketStr) {
        this.recycleShareTicketStr = recycleShareTicketStr;
    }

    public String getDrawTicketDetailStr() {
        return drawTicketDetailStr;
    }

    public void setDrawTicketDetailStr(String drawTicketDetailStr) {
        this.drawTicketDetailStr = drawTicketDetailStr;
    }

    public String getTicketDrawStr() {
        return ticketDrawStr;
    }

    public void setTicketDrawStr(String ticketDrawStr) {
        this.ticketDrawStr = ticketDrawStr;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getStartTimeLong() {
        return startTimeLong;
    }

    public void setStartTimeLong(Long startTimeLong) {
        this.startTimeLong = startTimeLong;
    }

    /**
     * Plain accessors: nothing ties isCanCheck to checked, so a coupon can be marked checked while
     * not marked checkable.
     */
    public Integer getIsCanCheck() {
        return isCanCheck;
    }

    public void setIsCanCheck(Integer isCanCheck) {
        this.isCanCheck = isCanCheck;
    }

    public Integer getChecked() {
        return checked;
    }

    public void setChecked(Integer checked) {
        this.checked = checked;
    }

    /**
     * A null status reads as -1, so callers can compare it against an int without a null check;
     * setting -1 and setting null read the same.
     */
    public Integer getTicketStatus() {
        return ticketStatus == null ? -1 : ticketStatus;
    }

    public void setTicketStatus(Integer ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getNums() {
        return nums;
    }

    public void setNums(Integer nums) {
        this.nums = nums;
    }

    public Integer getPresentation() {
        return presentation;
    }

    public void setPresentation(Integer presentation) {
        this.presentation = presentation;
    }

    public Integer getTicketExtraId() {
        return ticketExtraId;
    }

    public void setTicketExtraId(Integer ticketExtraId) {
        this.ticketExtraId = ticketExtraId;
    }

    public Integer getTicketId() {
        return ticketId;
    }

    public void setTicketId(Integer ticketId) {
        this.ticketId = ticketId;
    }

    public Integer getTicketRule() {
        return ticketRule;
    }

    public void setTicketRule(Integer ticketRule) {
        this.ticketRule = ticketRule;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUsedCon() {
        return usedCon;
    }

    public void setUsedCon(String usedCon) {
        this.usedCon = usedCon;
    }
}
