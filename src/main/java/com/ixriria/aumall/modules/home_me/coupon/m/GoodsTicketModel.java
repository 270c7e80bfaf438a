/*
 * Groups, as plain Serializable data, one goods line's id, name, image and two display strings
 * with the list of GoodsTicketInner items that can be chosen under it.
 */
package com.ixriria.aumall.modules.home_me.coupon.m;

import java.io.Serializable;
import java.util.List;

/**
 * One goods line that a goods ticket can be used on, with its selectable products.
 */
public class GoodsTicketModel implements Serializable {
    private Integer ticketExtraId;
    private String productName;
    private String image;
    /**
     * chooseTip and numStr are ready-made strings. Nothing here derives them from the item list,
     * so they can disagree with what the list holds.
     */
    private String chooseTip;
    private String numStr;
    /**
     * The setter keeps the caller's list, not a copy, so changing an item's status through it
     * changes it for every holder of that list. The list may be null or empty.
     */
    private List<GoodsTicketInner> ticketForGoodsVOList;

    public Integer getTicketExtraId() {
        return ticketExtraId;
    }

    public void setTicketExtraId(Integer ticketExtraId) {
        this.ticketExtraId = ticketExtraId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getChooseTip() {
        return chooseTip;
    }

    public void setChooseTip(String chooseTip) {
        this.chooseTip = chooseTip;
    }

    public String getNumStr() {
        return numStr;
    }

    public void setNumStr(String numStr) {
        this.numStr = numStr;
    }

    public List<GoodsTicketInner> getTicketForGoodsVOList() {
        return ticketForGoodsVOList;
    }

    public void setTicketForGoodsVOList(List<GoodsTicketInner> ticketForGoodsVOList) {
        this.ticketForGoodsVOList = ticketForGoodsVOList;
    }
}
