package com.ixriria.aumall.modules.Live.netty.response;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;

/**
 * 撤销推片
 */
public class CancelPushResponsePacket extends BasePacket {

    @Override
    public int getCommand() {
        return 26;
    }
}
