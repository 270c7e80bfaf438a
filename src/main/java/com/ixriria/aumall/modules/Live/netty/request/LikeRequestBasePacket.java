/*
 * Adds an int num to BasePacket's fields and reports Command.LIKE_REQUEST as its command.
 */
package com.ixriria.aumall.modules.Live.netty.request;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;

/**
 * 点赞请求
 */
public class LikeRequestBasePacket extends BasePacket {

    /**
     * Defaults to 0 when unset, and it takes part in BasePacket's JSON-based equals.
     */
    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public int getCommand() {
        return Command.LIKE_REQUEST;
    }
}
