/*
 * Only BasePacket's fields travel in it; getCommand's Command.SHARE_REQUEST sets it apart from
 * other packets.
 */
package com.ixriria.aumall.modules.Live.netty.response;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;

/**
 * 分享请求
 */
public class ShareRequestPacket extends BasePacket {

    @Override
    public int getCommand() {
        return Command.SHARE_REQUEST;
    }
}
