/*
 * Adds two strings, content and code, to BasePacket and answers Command.MESSAGE_REQUEST from
 * getCommand.
 */
package com.ixriria.aumall.modules.Live.netty.request;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;

/**
 * 聊天消息请求
 */
public class MessageRequestBasePacket extends BasePacket {

    /**
     * Both fields stay null until set; because BasePacket compares packets by their JSON text,
     * they take part in equals and hashCode.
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
        return Command.MESSAGE_REQUEST;
    }
}
