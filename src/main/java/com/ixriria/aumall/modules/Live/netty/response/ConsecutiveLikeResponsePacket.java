/*
 * Adds one content string to BasePacket and reports Command.CONSECUTIVE_LIKE_RESPONSE as its
 * command.
 */
package com.ixriria.aumall.modules.Live.netty.response;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;

/**
 * 连赞
 */
public class ConsecutiveLikeResponsePacket extends BasePacket {

    /**
     * Null until set or decoded; it is part of the packet's JSON text and so of its equality.
     */
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int getCommand() {
        return Command.CONSECUTIVE_LIKE_RESPONSE;
    }
}
