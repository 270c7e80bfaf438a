/*
 * Carries one coupon as plain Serializable strings plus an Integer id, with getter and setter
 * pairs and no checks.
 */
package com.ixriria.aumall.modules.home_me.coupon.m;

import java.io.Serializable;

/**
 * A coupon as shown on the claim page: value is the discount, money the threshold, status the
 * server's state text ("已失效" when expired).
 */
public class CouponModel implements Serializable {
    private Integer id;
    private String name;
    /**
     * value and money are both strings, so any comparison or sum needs parsing first. Compared as
     * text, "9" sorts after "10".
     */
    private String value;
    private String money;
    /**
     * startTime and endTime are kept as the server's strings. Nothing here parses them or checks
     * that start comes before end.
     */
    private String startTime;
    private String endTime;
    /**
     * Matching status means an exact string comparison. Putting the literal first, as in
     * "x".equals(status), means a null status does not throw.
     */
    private String status;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
