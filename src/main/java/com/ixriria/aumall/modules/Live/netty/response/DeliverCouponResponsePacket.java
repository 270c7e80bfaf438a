/*
 * Carries a coupon offer under Command.DELIVER_COUPON_RESPONSE: an id, a countdown, a number, and
 * three text fields for the price and titles.
 */
package com.ixriria.aumall.modules.Live.netty.response;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;

/**
 * 开始发券
 */
public class DeliverCouponResponsePacket extends BasePacket {

    /**
     * The same field name appears in RefreshCouponResponsePacket, which carries only it and num.
     */
    private int ticketExtraId;
    /**
     * Ints default to 0 when absent, so a missing countdown or number reads as 0.
     */
    private int countdownTime;
    private int num;
    /**
     * Kept as a String, so the price text is held as sent, with no numeric parsing here.
     */
    private String price;
    private String priceTitle;
    private String title;

    public int getTicketExtraId() {
        return ticketExtraId;
    }

    public void setTicketExtraId(int ticketExtraId) {
        this.ticketExtraId = ticketExtraId;
    }

    public int getCountdownTime() {
        return countdownTime;
    }

    public void setCountdownTime(int countdownTime) {
        this.countdownTime = countdownTime;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceTitle() {
        return priceTitle;
    }

    public void setPriceTitle(String priceTitle) {
        this.priceTitle = priceTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getCommand() {
        return Command.DELIVER_COUPON_RESPONSE;
    }
}
