package com.ixriria.aumall.modules.order.mine_orders.m;

import java.io.Serializable;

/**
 * A button an order row or the order detail shows: its type and whether it is active.
 */
public class OrderBtnType implements Serializable {

    private Integer type;
    private Integer status;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
