/*
 * Serializable holder for three address notice strings that the server returns for the address
 * edit screen. Every field stays null until its setter is called, so callers should expect null
 * from each getter.
 */
package com.ixriria.aumall.modules.home_me.add_address.m;

import java.io.Serializable;

/**
 * Being Serializable lets an instance go through Java serialization, for example in a Bundle,
 * without extra code.
 */
public class AddressNoticeModel implements Serializable {

    /**
     * addressTitleUrl : string
     * buyerNameNotice : string
     * cardNotice : string
     */

    private String addressTitleUrl;
    private String buyerNameNotice;
    private String cardNotice;

    public String getAddressTitleUrl() {
        return addressTitleUrl;
    }

    public void setAddressTitleUrl(String addressTitleUrl) {
        this.addressTitleUrl = addressTitleUrl;
    }

    public String getBuyerNameNotice() {
        return buyerNameNotice;
    }

    public void setBuyerNameNotice(String buyerNameNotice) {
        this.buyerNameNotice = buyerNameNotice;
    }

    public String getCardNotice() {
        return cardNotice;
    }

    public void setCardNotice(String cardNotice) {
        this.cardNotice = cardNotice;
    }
}
