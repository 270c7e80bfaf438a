/*
 * Carries no fields beyond BasePacket's and is marked only by returning
 * Command.GET_COUPON_RESPONSE from getCommand.
 */
package com.ixriria.aumall.modules.Live.netty.response;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;

/**
 * 领取优惠券
 */
public class CouponResponseBasePacket extends BasePacket {

    @Override
    public int getCommand() {
        return Command.GET_COUPON_RESPONSE;
    }
}
