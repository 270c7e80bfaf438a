/*
 * A serializable group of goods lines framed by a top and a bottom title string.
 */
package com.ixriria.aumall.modules.order.sure_orders.m;

import java.io.Serializable;
import java.util.List;

public class CanbuyGoods implements Serializable {

    private String topTitle;
    private String bottomTitle;
    /**
     * The setter keeps the given list reference, so changes the caller makes later show here.
     * Serializing this object also needs every CanBuyGood element to be serializable.
     */
    private List<CanBuyGood> goodList;

    public String getTopTitle() {
        return topTitle;
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }

    public String getBottomTitle() {
        return bottomTitle;
    }

    public void setBottomTitle(String bottomTitle) {
        this.bottomTitle = bottomTitle;
    }

    public List<CanBuyGood> getGoodList() {
        return goodList;
    }

    public void setGoodList(List<CanBuyGood> goodList) {
        this.goodList = goodList;
    }
}
