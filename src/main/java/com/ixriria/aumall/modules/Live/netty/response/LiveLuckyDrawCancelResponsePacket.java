/*
 * Response packet carrying the linked draw id. BaseHandler has no case for its command, so each
 * one reaches EventBus subscribers unfiltered. livePrizeId is a primitive int, so it is 0 when
 * unset.
 */
package com.ixriria.aumall.modules.Live.netty.response;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;

//停止抽奖响应
public class LiveLuckyDrawCancelResponsePacket extends BasePacket {

    /**
     * 关联抽奖参与id
     */
    private int livePrizeId;

    public int getLivePrizeId() {
        return livePrizeId;
    }

    public void setLivePrizeId(int livePrizeId) {
        this.livePrizeId = livePrizeId;
    }


    @Override
    public int getCommand() {
        return Command.LIVE_LUCKY_DRAW_CANCEL_RESPONSE;
    }
}
