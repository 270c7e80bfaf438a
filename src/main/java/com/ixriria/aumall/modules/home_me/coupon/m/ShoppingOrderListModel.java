/*
 * Describes one voucher purchase order as plain Serializable data. It holds the order number, pay
 * time, total, status text, five Integer button flags, and a list of nested GoodsListBean voucher
 * lines.
 */
package com.ixriria.aumall.modules.home_me.coupon.m;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * One shopping-voucher purchase order with its vouchers. The isShow* flags are 1 when the matching
 * button shows.
 */
public class ShoppingOrderListModel implements Serializable {
    private String orderNo;
    private String payTime;
    /**
     * amount is the order total as a BigDecimal. Nothing here checks it against the amounts of the
     * GoodsListBean lines.
     */
    private BigDecimal amount;
    private String statusStr;
    /**
     * Each isShow* flag is an Integer. A check written as flag == 1 unboxes the flag and throws
     * NullPointerException when it is null; Integer.valueOf(1).equals(flag) returns false instead.
     */
    private Integer isShowReturn;
    private Integer isShowDel;
    private Integer isShowPay;
    private Integer isShowLogistics;
    private Integer isShowConfirmReceipt;
    /**
     * The setter keeps the caller's list. Its elements are Serializable, so the whole order
     * survives Java serialization as long as the list object itself is serializable.
     */
    private List<GoodsListBean> goodsList;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public Integer getIsShowReturn() {
        return isShowReturn;
    }

    public void setIsShowReturn(Integer isShowReturn) {
        this.isShowReturn = isShowReturn;
    }

    public Integer getIsShowDel() {
        return isShowDel;
    }

    public void setIsShowDel(Integer isShowDel) {
        this.isShowDel = isShowDel;
    }

    public Integer getIsShowPay() {
        return isShowPay;
    }

    public void setIsShowPay(Integer isShowPay) {
        this.isShowPay = isShowPay;
    }

    public Integer getIsShowLogistics() {
        return isShowLogistics;
    }

    public void setIsShowLogistics(Integer isShowLogistics) {
        this.isShowLogistics = isShowLogistics;
    }

    public Integer getIsShowConfirmReceipt() {
        return isShowConfirmReceipt;
    }

    public void setIsShowConfirmReceipt(Integer isShowConfirmReceipt) {
        this.isShowConfirmReceipt = isShowConfirmReceipt;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Static nested, so a line can be created with no enclosing order instance and carries no
     * hidden reference to one when serialized.
     */
    public static class GoodsListBean implements Serializable {
        private String shoppingVoucherName;
        /**
         * Both amounts are exact BigDecimals. For amount 9.90 and goodsNum 3,
         * amount.multiply(BigDecimal.valueOf(goodsNum)) gives 29.70; check goodsNum for null
         * first.
         */
        private BigDecimal useAmount;
        private BigDecimal amount;
        /**
         * goodsNum is boxed and may be null.
         */
        private Integer goodsNum;

        public String getShoppingVoucherName() {
            return shoppingVoucherName;
        }

        public void setShoppingVoucherName(String shoppingVoucherName) {
            this.shoppingVoucherName = shoppingVoucherName;
        }

        public BigDecimal getUseAmount() {
            return useAmount;
        }

        public void setUseAmount(BigDecimal useAmount) {
            this.useAmount = useAmount;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public Integer getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(Integer goodsNum) {
            this.goodsNum = goodsNum;
        }
    }
}
