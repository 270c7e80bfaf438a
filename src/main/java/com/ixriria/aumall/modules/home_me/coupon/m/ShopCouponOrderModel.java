package com.ixriria.aumall.modules.home_me.coupon.m;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The shopping-voucher order just created: its number and the amount to pay.
 */
public class ShopCouponOrderModel implements Serializable {
    private String orderNo;
    private BigDecimal amount;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
}
