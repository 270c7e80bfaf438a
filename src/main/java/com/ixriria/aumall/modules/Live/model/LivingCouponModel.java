package com.ixriria.aumall.modules.Live.model;

import java.io.Serializable;

/**
 * Result of taking a coupon in a live room (drawInLive).
 */
public class LivingCouponModel implements Serializable {

    private String name;
    private String title;
    private String usedCon;
    private String couponMoney;
    private String expireTime;
    private int ticketRule;
    private Integer status;
    private String message;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getTicketRule() {
        return ticketRule;
    }

    public void setTicketRule(int ticketRule) {
        this.ticketRule = ticketRule;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
