/*
 * Carries a carrier name, a tracking code and a list of trace rows as plain Serializable data.
 */
package com.ixriria.aumall.modules.home_me.coupon.m;

import com.ixriria.aumall.modules.home_me.look_logistics.m.LogisticsModel;
import java.io.Serializable;
import java.util.List;

/**
 * Delivery of a physical shopping-voucher order: carrier, tracking number and traces.
 */
public class ShopCouponLogistic implements Serializable {
    private String freightName;
    private String freightCode;
    /**
     * traces uses LogisticsModel, the same element type LookLogisticsModel holds. The list may be
     * null or empty, and its order is whatever the source gives.
     */
    private List<LogisticsModel> traces;

    public String getFreightName() {
        return freightName;
    }

    public void setFreightName(String freightName) {
        this.freightName = freightName;
    }

    public String getFreightCode() {
        return freightCode;
    }

    public void setFreightCode(String freightCode) {
        this.freightCode = freightCode;
    }

    public List<LogisticsModel> getTraces() {
        return traces;
    }

    public void setTraces(List<LogisticsModel> traces) {
        this.traces = traces;
    }
}
