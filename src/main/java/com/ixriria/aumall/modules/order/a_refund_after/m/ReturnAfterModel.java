/*
 * Holds one after-sale list row as plain fields with getters and setters. Its goods lines are
 * AfterOrderGoodsModel objects, which also implement Serializable, so Java serialization can write
 * out the whole row, list included. Fields start as null.
 */
package com.ixriria.aumall.modules.order.a_refund_after.m;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * One after-sale (return or exchange) of the after-sale list.
 */
public class ReturnAfterModel implements Serializable {

    /**
     * returnNo and exchangeNo are kept side by side, and nothing here ties either one to type, so
     * callers must not assume which one is set.
     */
    private String returnNo;
    private String exchangeNo;
    private Integer type;
    /**
     * status is an Integer while refundStatus is a String; they are separate fields, and nothing
     * in this class keeps them in step.
     */
    private Integer status;
    private String refundStatus;
    private Integer btnType;
    private BigDecimal amount;
    private Integer pointSum;
    private List<AfterOrderGoodsModel> auOrderGoodsList;

    public String getReturnNo() {
        return returnNo;
    }

    public void setReturnNo(String returnNo) {
        this.returnNo = returnNo;
    }

    public String getExchangeNo() {
        return exchangeNo;
    }

    public void setExchangeNo(String exchangeNo) {
        this.exchangeNo = exchangeNo;
    }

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

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public Integer getBtnType() {
        return btnType;
    }

    public void setBtnType(Integer btnType) {
        this.btnType = btnType;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public Integer getPointSum() {
        return pointSum;
    }

    public void setPointSum(Integer pointSum) {
        this.pointSum = pointSum;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this model.
     * It is null until set.
     */
    public List<AfterOrderGoodsModel> getAuOrderGoodsList() {
        return auOrderGoodsList;
    }

    public void setAuOrderGoodsList(List<AfterOrderGoodsModel> auOrderGoodsList) {
        this.auOrderGoodsList = auOrderGoodsList;
    }
}
