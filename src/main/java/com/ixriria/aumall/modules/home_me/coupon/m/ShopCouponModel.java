/*
 * Carries one shop coupon entry as seventeen plain fields with matching getters and setters,
 * holding amounts and texts as strings and ids, counts and flags as ints. No method checks or
 * converts values, so a field a deserializer never sets reads as null for strings and 0 for ints.
 * ShopCouponReceiverInner declares the same field names and types as a separate class, so a change
 * here does not carry over to it.
 */
package com.ixriria.aumall.modules.home_me.coupon.m;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping a field makes instances serialized under the old shape fail to deserialize.
 */
public class ShopCouponModel implements Serializable {

    /**
     * The amount is a String, so any sum or comparison must parse it first.
     */
    private String couponMoney;
    private String usedCon;
    private String ticketDrawStr;
    /**
     * A raw int status with no named constants here; an unset value cannot be told apart from an
     * explicit 0.
     */
    private int ticketSendAndDrawStatus;
    private String title;
    private String recycleShareTicketStr;
    private String source;
    private String drawTicketDetailStr;
    private String activityName;
    private int activityId;
    private int shoppingAccountId;
    private int drawNum;
    private int presentation;
    /**
     * Held as an int rather than a boolean, so callers compare it against numbers themselves.
     */
    private int isUsed;
    private String jumpUrl;
    /**
     * The three counts nums, notDrawNums and drawNum are independent ints; nothing here keeps them
     * consistent with each other.
     */
    private int nums;
    private int notDrawNums;

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public int getDrawNum() {
        return drawNum;
    }

    public void setDrawNum(int drawNum) {
        this.drawNum = drawNum;
    }

    public String getDrawTicketDetailStr() {
        return drawTicketDetailStr;
    }

    public void setDrawTicketDetailStr(String drawTicketDetailStr) {
        this.drawTicketDetailStr = drawTicketDetailStr;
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

    public int getNotDrawNums() {
        return notDrawNums;
    }

    public void setNotDrawNums(int notDrawNums) {
        this.notDrawNums = notDrawNums;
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

    public String getRecycleShareTicketStr() {
        return recycleShareTicketStr;
    }

    public void setRecycleShareTicketStr(String recycleShareTicketStr) {
        this.recycleShareTicketStr = recycleShareTicketStr;
    }

    public int getShoppingAccountId() {
        return shoppingAccountId;
    }

    public void setShoppingAccountId(int shoppingAccountId) {
        this.shoppingAccountId = shoppingAccountId;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUsedCon() {
        return usedCon;
    }

    public void setUsedCon(String usedCon) {
        this.usedCon = usedCon;
    }
}
