/*
 * Holds four values for one logistics entry: a name, an order number, a shipment id and a type. It
 * has only plain getters and setters and does no checks. The Integer fields stay null until set,
 * so unboxing them unchecked throws.
 */
package com.ixriria.aumall.modules.home_me.me.m;

import java.io.Serializable;

public class MeLogisticisVoModel implements Serializable {

    private String name;
    private String orderNo;
    private Integer shipmentId;
    private Integer type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Integer getShipmentId() {
        return shipmentId;
    }

    public void setShipmentId(Integer shipmentId) {
        this.shipmentId = shipmentId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

}
