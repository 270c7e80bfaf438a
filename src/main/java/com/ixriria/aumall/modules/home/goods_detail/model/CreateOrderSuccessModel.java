package com.ixriria.aumall.modules.home.goods_detail.model;

import java.io.Serializable;

/**
 * Reply to add-to-cart and create-order: the order number to confirm, and a message with its status (1, 2, 3 pick the dialog buttons).
 */
public class CreateOrderSuccessModel implements Serializable {
    private String orderNo;
    private String msg;
    private Integer status;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
