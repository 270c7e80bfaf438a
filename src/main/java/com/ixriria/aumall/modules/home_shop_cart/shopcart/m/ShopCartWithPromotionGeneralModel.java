/*
 * Holds a whole cart reply: the activity groups, a top address and three totals. The totals come
 * from the server as sent, and nothing here recomputes them from list. After a line is changed
 * locally, they stay stale until the cart is loaded again.
 */
package com.ixriria.aumall.modules.home_shop_cart.shopcart.m;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * The whole cart (list / listNew / pointGoodsCart): groups by promotion and the totals of the selected lines.
 */
public class ShopCartWithPromotionGeneralModel implements Serializable {

    /**
     * Null when the reply has no list; check it before iterating.
     */
    private List<ShopCartWithCertainActivityModel> list;
    private String topUrl;
    /**
     * Exact BigDecimal money, while totalPoint and sum are boxed Integers that can be null.
     */
    private BigDecimal totalPrice;
    private Integer totalPoint;
    private Integer sum;

    public List<ShopCartWithCertainActivityModel> getList() {
        return list;
    }

    public void setList(List<ShopCartWithCertainActivityModel> list) {
        this.list = list;
    }

    public String getTopUrl() {
        return topUrl;
    }

    public void setTopUrl(String topUrl) {
        this.topUrl = topUrl;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Integer getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(Integer totalPoint) {
        this.totalPoint = totalPoint;
    }

    public Integer getSum() {
        return sum;
    }

    public void setSum(Integer sum) {
        this.sum = sum;
    }
}
