package com.ixriria.aumall.modules.Live.netty.response;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;

/**
 * 分享请求
 */
public class ShareRequestPacket extends BasePacket {

    @Override
    public int getCommand() {
        return 34;
    }
}
