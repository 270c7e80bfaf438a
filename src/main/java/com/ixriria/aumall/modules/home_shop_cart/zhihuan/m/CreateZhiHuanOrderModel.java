package com.ixriria.aumall.modules.home_shop_cart.zhihuan.m;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Reply of createZhiHuanOrder: the swap order and the difference left to pay.
 */
public class CreateZhiHuanOrderModel implements Serializable {

    private String orderNo;
    private BigDecimal priceDif;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public BigDecimal getPriceDif() {
        return priceDif;
    }

    public void setPriceDif(BigDecimal priceDif) {
        this.priceDif = priceDif;
    }
}
