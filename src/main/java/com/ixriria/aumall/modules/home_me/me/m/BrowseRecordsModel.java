/*
 * Groups a list of SysAuGoods under one date string as Serializable data. The setter keeps the
 * caller's list, and the date stays unparsed text.
 */
package com.ixriria.aumall.modules.home_me.me.m;

import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;

import java.io.Serializable;
import java.util.List;

public class BrowseRecordsModel implements Serializable {

    private String date;
    /**
     * For a filled record to serialize, the list and each SysAuGoods element must themselves be
     * Serializable.
     */
    private List<SysAuGoods> goods;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<SysAuGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<SysAuGoods> goods) {
        this.goods = goods;
    }

}
