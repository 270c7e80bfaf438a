/*
 * Holds one shipment as Serializable data and orders shipments by sortIndex through compareTo. A
 * list of them can therefore be sorted with Collections.sort or List.sort without a separate
 * comparator.
 */
package com.ixriria.aumall.modules.home_me.look_logistics.m;

import java.io.Serializable;
import java.util.List;

/**
 * One shipment: carrier, tracking number, goods and traces. name, shipmentId and sortIndex are also
 * set by LookLogisticsActivity, which sorts the packages by sortIndex.
 */
public class LookLogisticsModel implements Serializable, Comparable<LookLogisticsModel> {
    private String name;
    private Integer shipmentId;
    private Integer type;
    private String orderNo;
    private String freightName;
    private String freightCode;
    private String shipmentType;
    /**
     * list holds GoodsItemModel lines and traces holds LogisticsModel rows. Both setters keep the
     * caller's list, and either list may be null.
     */
    private List<GoodsItemModel> list;
    private List<LogisticsModel> traces;
    /**
     * Boxed, so it can be null; compareTo then counts it as 0.
     */
    private Integer sortIndex;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getFreightName() {
        return freightName;
    }

    public void setFreightName(String freightName) {
        this.freightName = freightName;
    }

    public String getFreightCode() {
        return freightCode;
    }

    public void setFreightCode(String freightCode) {
        this.freightCode = freightCode;
    }

    public String getShipmentType() {
        return shipmentType;
    }

    public void setShipmentType(String shipmentType) {
        this.shipmentType = shipmentType;
    }

    public List<GoodsItemModel> getList() {
        return list;
    }

    public void setList(List<GoodsItemModel> list) {
        this.list = list;
    }

    public List<LogisticsModel> getTraces() {
        return traces;
    }

    public void setTraces(List<LogisticsModel> traces) {
        this.traces = traces;
    }

    public Integer getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(Integer sortIndex) {
        this.sortIndex = sortIndex;
    }

    @Override
    public int compareTo(LookLogisticsModel o) {
        // Null sortIndex values count as 0. With indices null, 2 and 0, the null and the 0 compare
        // equal and both sort before 2, and a stable sort keeps those two in their incoming order.
        int a = sortIndex == null ? 0 : sortIndex;
        // o must not be null: reading o.sortIndex would then throw NullPointerException, as
        // Comparable permits.
        int b = o.sortIndex == null ? 0 : o.sortIndex;
        // Integer.compare avoids the overflow that a - b could cause. For a = Integer.MIN_VALUE
        // and b = 1, a - b wraps to a large positive value and would order them backwards.
        return Integer.compare(a, b);
    }
}
