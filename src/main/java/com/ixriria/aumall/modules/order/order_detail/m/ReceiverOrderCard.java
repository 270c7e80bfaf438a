/*
 * A plain serializable holder of one ID card's id, holder name, number and two image strings.
 * Values are stored and returned exactly as set.
 */
package com.ixriria.aumall.modules.order.order_detail.m;

import java.io.Serializable;

/**
 * The receiver's ID card of an order.
 */
public class ReceiverOrderCard implements Serializable {

    /**
     * Boxed Integer: null until set, so check it before unboxing it or comparing it with ==.
     */
    private Integer id;
    private String cardName;
    private String card;
    /**
     * cardFront and cardBack are kept as plain strings. Nothing here loads, checks or formats
     * them.
     */
    private String cardFront;
    private String cardBack;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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
}
