/*
 * A plain serializable holder of the values returned for a created order: number, id, amount and
 * two text fields.
 */
package com.ixriria.aumall.modules.order.sure_orders.m;

import java.io.Serializable;
import java.math.BigDecimal;

public class CreateOrdersModel implements Serializable {

    private String orderNo;
    /**
     * An Integer here, while SureOrdersModel keeps its orderId as a String, so converting between
     * the two needs parsing.
     */
    private Integer orderId;
    private BigDecimal realAmount;
    /**
     * msg and message are independent fields. Setting one leaves the other unchanged, so a reader
     * must check both.
     */
    private String msg;
    private String message;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public BigDecimal getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(BigDecimal realAmount) {
        this.realAmount = realAmount;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
