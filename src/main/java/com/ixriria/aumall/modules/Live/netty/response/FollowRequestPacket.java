/*
 * Adds nothing to BasePacket's fields; the Command.FOLLOW_REQUEST value from getCommand is what
 * distinguishes it.
 */
package com.ixriria.aumall.modules.Live.netty.response;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;

/**
 * 关注请求
 */
public class FollowRequestPacket extends BasePacket {

    @Override
    public int getCommand() {
        return Command.FOLLOW_REQUEST;
    }
}
