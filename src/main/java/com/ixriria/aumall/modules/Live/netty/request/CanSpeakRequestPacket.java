/*
 * Request packet whose noSpeakUserId names the user to unmute. It reports CAN_SPEAK_REQUEST as its
 * command and has no fields besides those it inherits.
 */
package com.ixriria.aumall.modules.Live.netty.request;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;

/**
 * 解除禁言请求
 */
public class CanSpeakRequestPacket extends BasePacket {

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
        return Command.CAN_SPEAK_REQUEST;
    }
}
