/*
 * Request packet whose noSpeakUserId names the user to mute. BaseHandler forwards a
 * NOT_SPEAK_RESPONSE only when the user it names is the current user.
 */
package com.ixriria.aumall.modules.Live.netty.request;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;

//禁言请求
public class NotSpeakRequestPacket extends BasePacket {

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
        return Command.NOT_SPEANK_REQUEST;
    }
}
