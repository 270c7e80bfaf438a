/*
 * Has the same content and code strings as MessageRequestBasePacket but reports
 * Command.MESSAGE_RESPONSE, and BasePacket's class check keeps the two types from ever being
 * equal.
 */
package com.ixriria.aumall.modules.Live.netty.response;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;

/**
 * 聊天消息
 */
public class MessageResponseBasePacket extends BasePacket {

    /**
     * Both strings are null until set and enter the JSON text that BasePacket compares.
     */
    private String content;
    private String code;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public int getCommand() {
        return Command.MESSAGE_RESPONSE;
    }
}
