/*
 * Carries one goods name and its count as Serializable data.
 */
package com.ixriria.aumall.modules.home_me.look_logistics.m;

import java.io.Serializable;

/**
 * One goods line packed in a shipment.
 */
public class GoodsItemModel implements Serializable {
    private String goodsName;
    /**
     * num is an Integer and may be null, so summing quantities across lines must handle null
     * values.
     */
    private Integer num;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }
}
