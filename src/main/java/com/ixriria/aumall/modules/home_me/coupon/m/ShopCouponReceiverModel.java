/*
 * Carries a receiver's user name, time text and an int type as plain Serializable data.
 */
package com.ixriria.aumall.modules.home_me.coupon.m;

import java.io.Serializable;

/**
 * One receiver of a shared shopping voucher. presentType 0 is a direct gift, otherwise WeChat.
 */
public class ShopCouponReceiverModel implements Serializable {
    private String userName;
    private String createTime;
    /**
     * Primitive, so an absent value becomes 0 and counts as a direct gift. Values such as 2 or -1
     * both fall into the non-zero case.
     */
    private int presentType;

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
