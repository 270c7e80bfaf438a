/*
 * Serializable holder of CatCoins counts for an order: a total, a chosen amount, a maximum and a
 * status. Its getters return the stored Integer as is, so any of them may be null and needs a
 * check before unboxing.
 */
package com.ixriria.aumall.modules.order.sure_orders.m;

import java.io.Serializable;

public class OrderCoinModel implements Serializable {

    private Integer allCatCoinsNum;
    private Integer chosenCatCoinsNum;
    private Integer maxCatCoinsNum;
    private Integer status;

    public Integer getAllCatCoinsNum() {
        return allCatCoinsNum;
    }

    public void setAllCatCoinsNum(Integer allCatCoinsNum) {
        this.allCatCoinsNum = allCatCoinsNum;
    }

    public Integer getChosenCatCoinsNum() {
        return chosenCatCoinsNum;
    }

    public void setChosenCatCoinsNum(Integer chosenCatCoinsNum) {
        this.chosenCatCoinsNum = chosenCatCoinsNum;
    }

    public Integer getMaxCatCoinsNum() {
        return maxCatCoinsNum;
    }

    public void setMaxCatCoinsNum(Integer maxCatCoinsNum) {
        this.maxCatCoinsNum = maxCatCoinsNum;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
