/*
 * A plain serializable holder of one discount entry: a type and status code plus three text
 * strings.
 */
package com.ixriria.aumall.modules.order.sure_orders.m;

import java.io.Serializable;

public class Discont implements Serializable {

    /**
     * type and status are boxed Integers, so each is null when absent and must be null-checked
     * before unboxing or comparing with ==.
     */
    private Integer type;
    private String name;
    private String title;
    /**
     * A String, not a BigDecimal, so any arithmetic on it needs parsing first.
     */
    private String titleMoney;
    private Integer status;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleMoney() {
        return titleMoney;
    }

    public void setTitleMoney(String titleMoney) {
        this.titleMoney = titleMoney;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
