/*
 * Carries one buyable voucher entry as plain Serializable data, read and written through getter
 * and setter pairs with no validation.
 */
package com.ixriria.aumall.modules.home_me.coupon.m;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One purchasable shopping voucher in the buy list. type 1 is an electronic voucher, 2 a physical
 * card; status 1 means selected for the order.
 */
public class BuyShopCouponModel implements Serializable {
    private Integer activityId;
    private String activityName;
    private String title;
    private Integer type;
    /**
     * useAmount is an exact BigDecimal while saleAmount is text, so any arithmetic on the sale
     * amount needs parsing first, and a non-numeric string would fail at that step.
     */
    private BigDecimal useAmount;
    private String saleAmount;
    private Integer num;
    /**
     * status, like type and num, is an Integer and may be null. Test it with equals or after a
     * null check, since unboxing null throws NullPointerException.
     */
    private Integer status;

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public BigDecimal getUseAmount() {
        return useAmount;
    }

    public void setUseAmount(BigDecimal useAmount) {
        this.useAmount = useAmount;
    }

    public String getSaleAmount() {
        return saleAmount;
    }

    public void setSaleAmount(String saleAmount) {
        this.saleAmount = saleAmount;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
