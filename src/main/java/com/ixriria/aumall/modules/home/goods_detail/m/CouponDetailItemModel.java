/*
 * Serializable holder for two lists of CouponCenterModel shown in a coupon detail item; both
 * fields stay null until their setters are called.
 */
package com.ixriria.aumall.modules.home.goods_detail.m;

import com.ixriria.aumall.modules.home_me.coupon.m.CouponCenterModel;

import java.io.Serializable;
import java.util.List;

public class CouponDetailItemModel implements Serializable {

    private List<CouponCenterModel> yReceiveList;
    private List<CouponCenterModel> allReceiveList;

    public List<CouponCenterModel> getyReceiveList() {
        return yReceiveList;
    }

    public void setyReceiveList(List<CouponCenterModel> yReceiveList) {
        this.yReceiveList = yReceiveList;
    }

    public List<CouponCenterModel> getAllReceiveList() {
        return allReceiveList;
    }

    public void setAllReceiveList(List<CouponCenterModel> allReceiveList) {
        this.allReceiveList = allReceiveList;
    }

}
