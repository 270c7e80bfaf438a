package com.ixriria.aumall.modules.Live.netty.request;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;

public class LivingOverRequestBasePacket extends BasePacket {

    /**
     * Command 10; the matching response class uses 11.
     */
    @Override
    public int getCommand() {
        return 10;
    }
}
