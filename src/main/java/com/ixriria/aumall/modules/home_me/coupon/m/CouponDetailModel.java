/*
 * Carries one gift record as plain Serializable data with getter and setter pairs.
 */
package com.ixriria.aumall.modules.home_me.coupon.m;

import java.io.Serializable;

/**
 * One gift record of a coupon. presentType 0 is a direct gift, 1 a WeChat share.
 */
public class CouponDetailModel implements Serializable {
    private String headIco;
    private String userName;
    private String createTime;
    /**
     * Primitive int, so a record whose presentType was never set reads as 0. It then falls into
     * the same case as a direct gift.
     */
    private int presentType;

    public String getHeadIco() {
        return headIco;
    }

    public void setHeadIco(String headIco) {
        this.headIco = headIco;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getPresentType() {
        return presentType;
    }

    public void setPresentType(int presentType) {
        this.presentType = presentType;
    }
}
