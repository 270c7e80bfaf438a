/*
 * Carries a single int total and identifies itself with Command.LIKE_RESPONSE.
 */
package com.ixriria.aumall.modules.Live.netty.response;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;

/**
 * 点赞数
 */
public class LikeResponseBasePacket extends BasePacket {

    /**
     * Defaults to 0 when missing; being an int, it cannot hold values above Integer.MAX_VALUE.
     */
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int getCommand() {
        return Command.LIKE_RESPONSE;
    }
}
