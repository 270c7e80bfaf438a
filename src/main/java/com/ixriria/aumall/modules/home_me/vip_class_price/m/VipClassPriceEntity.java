/*
 * Holds a user's VIP class and its price data. Ids and codes identify the entry, names and prices
 * are display values, and every field except id is a String kept as received, with no check or
 * conversion here.
 */
package com.ixriria.aumall.modules.home_me.vip_class_price.m;

import java.io.Serializable;

public class VipClassPriceEntity implements Serializable {

    /**
     * Boxed and null when absent, unlike the String fields, which are null rather than empty in
     * that case.
     */
    private Integer id;
    private String code;
    private String username;
    private String vipClass;
    private String vipClassName;
    /**
     * The price is text; to compare it or do arithmetic, parse it first, for example with new
     * BigDecimal, and expect a failure on a blank value.
     */
    private String vipClassPrice;
    /**
     * Kept unparsed, like the price, so any conversion that uses it has to parse it first.
     */
    private String rechargeAusParities;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getVipClass() {
        return vipClass;
    }

    public void setVipClass(String vipClass) {
        this.vipClass = vipClass;
    }

    public String getVipClassName() {
        return vipClassName;
    }

    public void setVipClassName(String vipClassName) {
        this.vipClassName = vipClassName;
    }

    public String getVipClassPrice() {
        return vipClassPrice;
    }

    public void setVipClassPrice(String vipClassPrice) {
        this.vipClassPrice = vipClassPrice;
    }

    public String getRechargeAusParities() {
        return rechargeAusParities;
    }

    public void setRechargeAusParities(String rechargeAusParities) {
        this.rechargeAusParities = rechargeAusParities;
    }

}
