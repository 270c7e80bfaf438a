/*
 * Carries one product's id, stock count and sale price from the server reply to the screens that
 * show them.
 */
package com.ixriria.aumall.modules.home.goods_detail.m;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The product (sku) that a chosen spec maps to: id, stock and price.
 */
public class SysAuProducts implements Serializable {
    private Integer id;
    private Integer storeNums;
    /**
     * BigDecimal keeps the price exact. The boxed Integer fields stay null when the reply leaves
     * them out.
     */
    private BigDecimal sellPrice;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getStoreNums() {
        return storeNums;
    }

    public void setStoreNums(Integer storeNums) {
        this.storeNums = storeNums;
    }

    public BigDecimal getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(BigDecimal sellPrice) {
        this.sellPrice = sellPrice;
    }
}
