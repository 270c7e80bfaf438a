package com.ixriria.aumall.modules.home_me.coupon.m;

import java.io.Serializable;
import java.util.List;

/**
 * One group of gift goods inside a promotion.
 */
public class PromotionInnner implements Serializable {
    private List<Promotion> list;

    public List<Promotion> getList() {
        return list;
    }

    public void setList(List<Promotion> list) {
        this.list = list;
    }
}
