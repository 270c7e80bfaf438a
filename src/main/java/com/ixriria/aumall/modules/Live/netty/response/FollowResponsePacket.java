/*
 * Carries one content string and identifies itself by Command.FOLLOW_RESPONSE.
 */
package com.ixriria.aumall.modules.Live.netty.response;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;

/**
 * 关注
 */
public class FollowResponsePacket extends BasePacket {

    /**
     * Null when unset, and included in the JSON text BasePacket uses for equality.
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
        return Command.FOLLOW_RESPONSE;
    }
}
