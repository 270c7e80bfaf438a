/*
 * Plain holder with a getter and setter per field: the order and return numbers, the refund total,
 * the return address, and two lists of ApplyReturnGoodsModel, goodsList and predemptgoodsList.
 * Every field starts as null.
 */
package com.ixriria.aumall.modules.order.apply_return_goods.m;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * The goods of an order that may be returned (redisGoods / getMsg).
 */
public class ApplyForReturnGoodsModel implements Serializable {

    private String orderNo;
    private String returnNo;
    private Integer type;
    /**
     * exchangeNum is a boxed Integer and may be null, so unbox it only after a check.
     */
    private Integer exchangeNum;
    /**
     * refundAllMoney is a BigDecimal, so compare it with compareTo; equals also checks scale and
     * treats 2.0 and 2.00 as different.
     */
    private BigDecimal refundAllMoney;
    private ReturnExchangeAddress address;
    /**
     * Both lists are returned as stored, not copied, and are null until set. A caller that
     * iterates them must guard against null rather than expect an empty list.
     */
    private List<ApplyReturnGoodsModel> goodsList;
    private List<ApplyReturnGoodsModel> predemptgoodsList;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getReturnNo() {
        return returnNo;
    }

    public void setReturnNo(String returnNo) {
        this.returnNo = returnNo;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getExchangeNum() {
        return exchangeNum;
    }

    public void setExchangeNum(Integer exchangeNum) {
        this.exchangeNum = exchangeNum;
    }

    public BigDecimal getRefundAllMoney() {
        return refundAllMoney;
    }

    public void setRefundAllMoney(BigDecimal refundAllMoney) {
        this.refundAllMoney = refundAllMoney;
    }

    public ReturnExchangeAddress getAddress() {
        return address;
    }

    public void setAddress(ReturnExchangeAddress address) {
        this.address = address;
    }

    public List<ApplyReturnGoodsModel> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<ApplyReturnGoodsModel> goodsList) {
        this.goodsList = goodsList;
    }

    public List<ApplyReturnGoodsModel> getPredemptgoodsList() {
        return predemptgoodsList;
    }

    public void setPredemptgoodsList(List<ApplyReturnGoodsModel> predemptgoodsList) {
        this.predemptgoodsList = predemptgoodsList;
    }
}
