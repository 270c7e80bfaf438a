/*
 * Response packet carrying the linked coupon id. BaseHandler has no case for its command, so each
 * one reaches EventBus subscribers unfiltered. The id is a primitive int, so it is 0 when unset.
 */
package com.ixriria.aumall.modules.Live.netty.response;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;

/**
 * 停止发卷
 */
public class DeliverCouponStopResponsePacket extends BasePacket {

    /**
     * 关联优惠券id
     */
    private int ticketExtraId;

    public int getTicketExtraId() {
        return ticketExtraId;
    }

    public void setTicketExtraId(int ticketExtraId) {
        this.ticketExtraId = ticketExtraId;
    }


    @Override
    public int getCommand() {
        return Command.DELIVER_COUPON_STOP_RESPONSE;
    }
}
