/*
 * Carries one order line for the return-goods flow: it extends AfterOrderGoodsModel with a
 * selection flag, the order-goods id, a refund amount and a cap held in maxNum, all behind plain
 * getters and setters. ExchangeSelectPresenter turns lists of it into JSON, so these field names
 * become JSON keys.
 */
package com.ixriria.aumall.modules.order.apply_return_goods.m;

import com.ixriria.aumall.modules.order.a_refund_after.m.AfterOrderGoodsModel;

import java.math.BigDecimal;

public class ApplyReturnGoodsModel extends AfterOrderGoodsModel{

    /**
     * isSelect : 是否已加入退货商品;
     * refundPrice : 退款金额;
     */

    private Integer maxNum;

    public Integer getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(Integer maxNum) {
        this.maxNum = maxNum;
    }

    private Integer isSelect;
    private Integer orderGoodsId;
    private BigDecimal refundPrice;

    /**
     * Prints only the three fields declared after maxNum; maxNum and inherited fields do not
     * appear in the output.
     */
    @Override
    public String toString() {
        return "ApplyReturnGoodsModel{" +
                "isSelect=" + isSelect +
                ", orderGoodsId=" + orderGoodsId +
                ", refundPrice=" + refundPrice +
                '}';
    }

    public Integer getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(Integer isSelect) {
        this.isSelect = isSelect;
    }

    public Integer getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(Integer orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public BigDecimal getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(BigDecimal refundPrice) {
        this.refundPrice = refundPrice;
    }
}
