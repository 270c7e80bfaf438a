package com.ixriria.aumall.modules.Live.netty.request;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;

/**
 * 领取优惠券请求
 */
public class CouponRequestBasePacket extends BasePacket {

    @Override
    public int getCommand() {
        return 12;
    }
}
