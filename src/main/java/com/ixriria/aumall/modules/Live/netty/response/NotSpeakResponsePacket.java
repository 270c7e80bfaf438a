/*
 * Names one user through noSpeakUserId and reports Command.NOT_SPEAK_RESPONSE.
 */
package com.ixriria.aumall.modules.Live.netty.response;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;

/**
 * 禁言
 */
public class NotSpeakResponsePacket extends BasePacket {

    /**
     * A String like BasePacket's userId, so the two can be compared with equals; it may be null.
     */
    private String noSpeakUserId;

    public String getNoSpeakUserId() {
        return noSpeakUserId;
    }

    public void setNoSpeakUserId(String noSpeakUserId) {
        this.noSpeakUserId = noSpeakUserId;
    }

    @Override
    public int getCommand() {
        return Command.NOT_SPEAK_RESPONSE;
    }
}
