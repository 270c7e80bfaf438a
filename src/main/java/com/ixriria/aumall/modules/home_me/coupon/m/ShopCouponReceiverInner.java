/*
 * Describes one received shop coupon with the same seventeen fields as ShopCouponModel, listed in
 * a different order. Each field is reached only through its own getter and setter, which store and
 * return values unchanged, so there is no validation, default or derived value. Being a separate
 * class, it must be edited on its own when the shared field set changes, and any copy between the
 * two types has to move every field by hand.
 */
package com.ixriria.aumall.modules.home_me.coupon.m;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the runtime computes one from the
 * declared fields; any field change breaks reading instances stored under the earlier layout.
 */
public class ShopCouponReceiverInner implements Serializable {
    /**
     * Both ids are primitive ints, so a missing id reads as 0 rather than null and cannot be told
     * apart from a real 0.
     */
    private int activityId;
    private int shoppingAccountId;
    private String activityName;
    private String usedCon;
    /**
     * Kept as text; callers parsing it as a number must handle a null or non-numeric value
     * themselves.
     */
    private String couponMoney;
    private int nums;
    private int presentation;
    private int isUsed;
    private String jumpUrl;
    private String title;
    private String source;
    private String ticketDrawStr;
    /**
     * This status and presentation are bare ints whose allowed values are not enumerated in this
     * class.
     */
    private int ticketSendAndDrawStatus;
    private String recycleShareTicketStr;
    private String drawTicketDetailStr;
    /**
     * notDrawNums and drawNum are separate counts set independently; the class does not derive one
     * from the other or from nums.
     */
    private int notDrawNums;
    private int drawNum;

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getShoppingAccountId() {
        return shoppingAccountId;
    }

    public void setShoppingAccountId(int shoppingAccountId) {
        this.shoppingAccountId = shoppingAccountId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getUsedCon() {
        return usedCon;
    }

    public void setUsedCon(String usedCon) {
        this.usedCon = usedCon;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public int getPresentation() {
        return presentation;
    }

    public void setPresentation(int presentation) {
        this.presentation = presentation;
    }

    public int getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(int isUsed) {
        this.isUsed = isUsed;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTicketDrawStr() {
        return ticketDrawStr;
    }

    public void setTicketDrawStr(String ticketDrawStr) {
        this.ticketDrawStr = ticketDrawStr;
    }

    public int getTicketSendAndDrawStatus() {
        return ticketSendAndDrawStatus;
    }

    public void setTicketSendAndDrawStatus(int ticketSendAndDrawStatus) {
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

    public int getNotDrawNums() {
        return notDrawNums;
    }

    public void setNotDrawNums(int notDrawNums) {
        this.notDrawNums = notDrawNums;
    }

    public int getDrawNum() {
        return drawNum;
    }

    public void setDrawNum(int drawNum) {
        this.drawNum = drawNum;
    }
}
