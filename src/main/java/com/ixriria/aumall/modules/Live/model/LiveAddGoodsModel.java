/*
 * Pairs a live id with a list of goods in a serializable bean that only stores and returns what
 * its setters get.
 */
package com.ixriria.aumall.modules.Live.model;

import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;

import java.io.Serializable;
import java.util.List;

public class LiveAddGoodsModel implements Serializable {

    private int liveId;
    /**
     * Holds SysAuGoods objects rather than bare ids, and the setter keeps the caller's own list
     * reference.
     */
    private List<SysAuGoods> productIdList;

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public List<SysAuGoods> getProductIdList() {
        return productIdList;
    }

    public void setProductIdList(List<SysAuGoods> productIdList) {
        this.productIdList = productIdList;
    }
}
