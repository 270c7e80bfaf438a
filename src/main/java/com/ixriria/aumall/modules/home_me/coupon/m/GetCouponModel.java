/*
 * Pairs one coupon with the goods list returned alongside it; both fields are null until set.
 */
package com.ixriria.aumall.modules.home_me.coupon.m;

import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;

import java.io.Serializable;
import java.util.List;

public class GetCouponModel implements Serializable {
    private CouponModel ticket;//优惠劵对象
    private List<SysAuGoods> auGoodsList;//商品列表

    public List<SysAuGoods> getAuGoodsList() {
        return auGoodsList;
    }

    public void setAuGoodsList(List<SysAuGoods> auGoodsList) {
        this.auGoodsList = auGoodsList;
    }

    public CouponModel getTicket() {
        return ticket;
    }

    public void setTicket(CouponModel ticket) {
        this.ticket = ticket;
    }
}
