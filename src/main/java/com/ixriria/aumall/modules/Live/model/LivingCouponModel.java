package com.ixriria.aumall.modules.Live.model;

import com.ixriria.aumall.modules.home_me.coupon.m.CouponCenterModel;

/**
 * Result of taking a coupon in a live room (drawInLive): the coupon, with the outcome's status and
 * message.
 */
public class LivingCouponModel extends CouponCenterModel {

    private Integer status;
    private String message;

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
