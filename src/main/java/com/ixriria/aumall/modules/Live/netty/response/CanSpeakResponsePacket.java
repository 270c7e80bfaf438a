/*
 * Response packet naming the user whose mute is lifted. BaseHandler has no case for
 * CAN_SPEAK_RESPONSE, so each one is posted whatever user it names.
 */
package com.ixriria.aumall.modules.Live.netty.response;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;

/**
 * 解除禁言响应
 */
public class CanSpeakResponsePacket extends BasePacket {

    /**
     * 禁言用户id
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
        return Command.CAN_SPEAK_RESPONSE;
    }
}
