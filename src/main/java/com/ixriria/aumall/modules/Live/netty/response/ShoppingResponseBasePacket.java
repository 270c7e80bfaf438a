package com.ixriria.aumall.modules.Live.netty.response;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;

/**
 * 去购买
 */
public class ShoppingResponseBasePacket extends BasePacket {

    @Override
    public int getCommand() {
        return 15;
    }
}
