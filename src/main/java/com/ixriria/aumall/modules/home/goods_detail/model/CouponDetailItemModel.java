/*
 * Holds two coupon lists for a goods-detail view: coupons already received and coupons that can
 * still be received. It is a plain Serializable bean, and both lists stay null until their setters
 * run.
 */
package com.ixriria.aumall.modules.home.goods_detail.model;

import com.ixriria.aumall.modules.home_me.coupon.m.CouponCenterModel;

import java.io.Serializable;
import java.util.List;

public class CouponDetailItemModel implements Serializable {
    /**
     * Read and written through getAlredayReceiveList and setAlredayReceiveList, spelled the same
     * way as this field.
     */
    private List<CouponCenterModel> alredayReceiveList;
    private List<CouponCenterModel> canReceiveList;

    public List<CouponCenterModel> getAlredayReceiveList() {
        return alredayReceiveList;
    }

    public void setAlredayReceiveList(List<CouponCenterModel> alredayReceiveList) {
        this.alredayReceiveList = alredayReceiveList;
    }

    public List<CouponCenterModel> getCanReceiveList() {
        return canReceiveList;
    }

    public void setCanReceiveList(List<CouponCenterModel> canReceiveList) {
        this.canReceiveList = canReceiveList;
    }
}
