/*
 * Has no fields of its own; HeartBeatClientHandler fills the inherited live id and user id before
 * sending it.
 */
package com.ixriria.aumall.modules.Live.netty.request;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;

/**
 * 心跳请求封装类
 */
public class HeartRequestBasePacket extends BasePacket {
    @Override
    public int getCommand() {
        return Command.HEART_REQUEST;
    }
}
