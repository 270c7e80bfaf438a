/*
 * Carries the data for buying shop coupons: a delivery address as both an ID and text, the total
 * amount, and the coupon entries.
 */
package com.ixriria.aumall.modules.home_me.coupon.m;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * @Description 购买店铺优惠券出参
 */
public class BuyShopCouponOut implements Serializable {
    /**
     * Integer rather than int, so an unset address ID reads null rather than 0.
     */
    private Integer addressId;//收货地址ID
    private String addressStr;//收货地址详细记录
    /**
     * BigDecimal keeps the amount exact, where a float or double could round it.
     */
    private BigDecimal useAmount;//支付的总金额
    private List<BuyShopCouponModel> list;//店铺优惠券

    public Integer getAddressId() {
        return addressId;
    }

    public void setAddressId(Integer addressId) {
        this.addressId = addressId;
    }

    public String getAddressStr() {
        return addressStr;
    }

    public void setAddressStr(String addressStr) {
        this.addressStr = addressStr;
    }

    public BigDecimal getUseAmount() {
        return useAmount;
    }

    public void setUseAmount(BigDecimal useAmount) {
        this.useAmount = useAmount;
    }

    public List<BuyShopCouponModel> getList() {
        return list;
    }

    public void setList(List<BuyShopCouponModel> list) {
        this.list = list;
    }
}
