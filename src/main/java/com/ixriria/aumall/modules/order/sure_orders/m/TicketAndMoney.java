/*
 * A plain serializable pair of a type code and a title string.
 */
package com.ixriria.aumall.modules.order.sure_orders.m;

import java.io.Serializable;

public class TicketAndMoney implements Serializable {

    /**
     * Boxed, so null when absent. Check it before unboxing.
     */
    private Integer type;
    private String title;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
