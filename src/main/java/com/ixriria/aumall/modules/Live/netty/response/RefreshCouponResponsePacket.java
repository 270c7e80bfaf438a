/*
 * Carries a coupon id and a number under Command.REFRESH_COUPON_RESPONSE.
 */
package com.ixriria.aumall.modules.Live.netty.response;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;

/**
 * 刷新优惠券
 */
public class RefreshCouponResponsePacket extends BasePacket {

    /**
     * Both are ints and read 0 when absent; the id field has the same name as the one in
     * DeliverCouponResponsePacket.
     */
    private int ticketExtraId;
    private int num;

    public int getTicketExtraId() {
        return ticketExtraId;
    }

    public void setTicketExtraId(int ticketExtraId) {
        this.ticketExtraId = ticketExtraId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public int getCommand() {
        return Command.REFRESH_COUPON_RESPONSE;
    }
}
