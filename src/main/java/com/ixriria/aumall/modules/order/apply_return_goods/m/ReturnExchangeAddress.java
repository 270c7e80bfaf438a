/*
 * Holds the text details of a return or exchange address together with the payee fields payManName
 * and card, as a Serializable bean of five Strings with plain accessors and no validation.
 */
package com.ixriria.aumall.modules.order.apply_return_goods.m;

import java.io.Serializable;

public class ReturnExchangeAddress implements Serializable {

    private String username;
    private String contactWay;
    private String detailedAddress;

    /**
     * Unlike ExchangeAddress, this class has no id or creation time; these last two fields sit
     * beside the address data in the same object.
     */
    private String payManName;
    private String card;
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getContactWay() {
        return contactWay;
    }

    public void setContactWay(String contactWay) {
        this.contactWay = contactWay;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public String getPayManName() {
        return payManName;
    }

    public void setPayManName(String payManName) {
        this.payManName = payManName;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }
}
