package com.ixriria.aumall.modules.Live.netty.response;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;

/**
 * 关注请求
 */
public class FollowRequestPacket extends BasePacket {

    @Override
    public int getCommand() {
        return 36;
    }
}
