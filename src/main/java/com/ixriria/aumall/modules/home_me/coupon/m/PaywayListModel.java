/*
 * Describes the payment choices for an order: info texts, the amount due, a mixed-payment flag, a
 * balance, and the list of PaywayListInner options.
 */
package com.ixriria.aumall.modules.home_me.coupon.m;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class PaywayListModel implements Serializable {
    private String info;
    private String baoshuiInfo;
    /**
     * Declared as Object, so its runtime class depends on whatever value is set, and callers must
     * check it before casting.
     */
    private Object type;
    /**
     * The amount due is text while balanceMoney is a BigDecimal, so comparing them needs a parse
     * first.
     */
    private String payMoney; // 待支付金额
    private Integer isMixPayWayType; // 是否混合支付方式
    private BigDecimal balanceMoney;
    private String payMoneyInfo;

    /**
     * Null until set, so callers looping over the options should expect that.
     */
    private List<PaywayListInner> payTypeInfos;//支付方式列表

    public List<PaywayListInner> getPayTypeInfos() {
        return payTypeInfos;
    }

    public void setPayTypeInfos(List<PaywayListInner> payTypeInfos) {
        this.payTypeInfos = payTypeInfos;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getBaoshuiInfo() {
        return baoshuiInfo;
    }

    public void setBaoshuiInfo(String baoshuiInfo) {
        this.baoshuiInfo = baoshuiInfo;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public Integer getIsMixPayWayType() {
        return isMixPayWayType;
    }

    public void setIsMixPayWayType(Integer isMixPayWayType) {
        this.isMixPayWayType = isMixPayWayType;
    }

    public BigDecimal getBalanceMoney() {
        return balanceMoney;
    }

    public void setBalanceMoney(BigDecimal balanceMoney) {
        this.balanceMoney = balanceMoney;
    }

    public String getPayMoneyInfo() {
        return payMoneyInfo;
    }

    public void setPayMoneyInfo(String payMoneyInfo) {
        this.payMoneyInfo = payMoneyInfo;
    }
}
