/*
 * Carries a card holder's name, card number and the two card images as plain fields, with getters
 * and setters and no checks. Every field starts as null.
 */
package com.ixriria.aumall.modules.order.a_refund_after.m;

import java.io.Serializable;

/**
 * A payer (ID card holder) of the payer list, also the buyer of the order confirmation.
 */
public class PaymentDetailModel implements Serializable {

    /**
     * id and orderCardId are two separate Integer fields. Either may be null, so unboxing one into
     * an int needs a null check first.
     */
    private Integer id;
    private Integer orderCardId;
    private String buyerName;
    private String cardName;
    private String card;
    private String cardFront;
    private String cardBack;
    private Boolean isDefault;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getOrderCardId() {
        return orderCardId;
    }

    public void setOrderCardId(Integer orderCardId) {
        this.orderCardId = orderCardId;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getCardFront() {
        return cardFront;
    }

    public void setCardFront(String cardFront) {
        this.cardFront = cardFront;
    }

    public String getCardBack() {
        return cardBack;
    }

    public void setCardBack(String cardBack) {
        this.cardBack = cardBack;
    }

    /**
     * The accessors for isDefault are named getDefault and setDefault. The Boolean may be null, so
     * test it as Boolean.TRUE.equals(getDefault()) rather than unboxing it, which throws on null.
     */
    public Boolean getDefault() {
        return isDefault;
    }

    public void setDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }
}
