/*
 * Adds a content string and identifies itself with Command.SHARE_RESPONSE.
 */
package com.ixriria.aumall.modules.Live.netty.response;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;

/**
 * 分享
 */
public class ShareResponsePacket extends BasePacket {

    /**
     * Null when unset, and part of the JSON text used for equality.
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
        return Command.SHARE_RESPONSE;
    }
}
