/*
 * Response packet that starts a draw, carrying the linked draw id, a countdown and the prize name.
 * BaseHandler has no case for its command, so each one is posted to EventBus subscribers
 * unfiltered. When unset, livePrizeId and countdown are 0 and prizeName is null.
 */
package com.ixriria.aumall.modules.Live.netty.response;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;

//开始抽奖响应
public class LiveLuckyDrawStartResponsePacket extends BasePacket {

    /**
     * 关联抽奖参与id
     */
    private int livePrizeId;
    /**
     * 抽奖倒计时
     */
    private int countdown;
    /**
     * 奖品名称
     */
    private String prizeName;


    public int getLivePrizeId() {
        return livePrizeId;
    }

    public void setLivePrizeId(int livePrizeId) {
        this.livePrizeId = livePrizeId;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }


    @Override
    public int getCommand() {
        return Command.LIVE_LUCKY_DRAW_START_RESPONSE;
    }
}
