package com.ixriria.aumall.modules.order.order_detail.m;

import java.io.Serializable;

/**
 * Reply of submitAgain: "normal" goes to the normal cart, anything else to the points cart.
 */
public class OrderBuyAgainModel implements Serializable {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
