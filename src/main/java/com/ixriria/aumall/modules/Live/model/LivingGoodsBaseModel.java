/*
 * Pairs a list of goods rows with a total count from the same reply.
 */
package com.ixriria.aumall.modules.Live.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of live-room goods (productList reply).
 */
public class LivingGoodsBaseModel implements Serializable {

    /**
     * totalCount is stored apart from list and nothing ties it to list.size(); a page of 10 rows
     * can sit beside a total of 35.
     */
    private int totalCount;
    private List<LivingGoodsModel> list;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<LivingGoodsModel> getList() {
        return list;
    }

    public void setList(List<LivingGoodsModel> list) {
        this.list = list;
    }
}
