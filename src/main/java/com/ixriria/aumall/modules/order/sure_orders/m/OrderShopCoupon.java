/*
 * Serializable holder for one shop's coupons in an order, split into a usable list and a disabled
 * list, each with its own title. Both lists are returned exactly as stored, with no copy and no
 * empty default. Callers get null for a list the server did not send, and changes to a returned
 * list change this object.
 */
package com.ixriria.aumall.modules.order.sure_orders.m;

import java.io.Serializable;
import java.util.List;

/**
 * @Describe：（订单确认页，下单时）订单下商铺下优惠券对象
 */
public class OrderShopCoupon implements Serializable {

    private List<OrderShopCouponInnner> disabedList;
    private String disabedTitle;
    private String title;
    private List<OrderShopCouponInnner> usableList;

    public List<OrderShopCouponInnner> getDisabedList() {
        return disabedList;
    }

    public void setDisabedList(List<OrderShopCouponInnner> disabedList) {
        this.disabedList = disabedList;
    }

    public String getDisabedTitle() {
        return disabedTitle;
    }

    public void setDisabedTitle(String disabedTitle) {
        this.disabedTitle = disabedTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<OrderShopCouponInnner> getUsableList() {
        return usableList;
    }

    public void setUsableList(List<OrderShopCouponInnner> usableList) {
        this.usableList = usableList;
    }
}
