/*
 * Carries only BasePacket's shared fields; its getCommand returns Command.GET_COUPON_REQUEST,
 * which is all that sets it apart.
 */
package com.ixriria.aumall.modules.Live.netty.request;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;

/**
 * 领取优惠券请求
 */
public class CouponRequestBasePacket extends BasePacket {

    @Override
    public int getCommand() {
        return Command.GET_COUPON_REQUEST;
    }
}
