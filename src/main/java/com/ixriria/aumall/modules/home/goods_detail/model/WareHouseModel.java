package com.ixriria.aumall.modules.home.goods_detail.model;

import java.io.Serializable;

/**
 * A warehouse of a product (repo info).
 */
public class WareHouseModel implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
