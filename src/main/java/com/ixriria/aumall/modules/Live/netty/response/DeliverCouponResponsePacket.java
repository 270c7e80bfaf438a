package com.ixriria.aumall.modules.Live.netty.response;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;

/**
 * 开始发券
 */
public class DeliverCouponResponsePacket extends BasePacket {

    private int ticketExtraId;
    private int countdownTime;
    private int num;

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

    @Override
    public int getCommand() {
        return 23;
    }
}
