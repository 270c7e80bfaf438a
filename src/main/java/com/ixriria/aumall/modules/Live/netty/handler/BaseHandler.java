/*
 * Filters packets decoded from the live-room connection and posts the rest on the default
 * EventBus. One instance serves every pipeline that adds it, so last and lastPacket are shared
 * across those pipelines. Moderation packets pass only when they target the current user. Like,
 * buy and sticker packets pass only when another user sent them, and repeated login and chat
 * packets are dropped.
 */
package com.ixriria.aumall.modules.Live.netty.handler;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;
import com.ixriria.aumall.modules.Live.netty.response.BlackListResponseBasePacket;
import com.ixriria.aumall.modules.Live.netty.response.NotSpeakResponsePacket;
import com.ixriria.aumall.utils.SPUtils;

import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import org.greenrobot.eventbus.EventBus;

@ChannelHandler.Sharable
public class BaseHandler extends SimpleChannelInboundHandler<BasePacket> {

    /**
     * Time in milliseconds of the last forwarded login response; only the LOGIN_RESPONSE case
     * reads or sets it.
     */
    private long last = 0;
    private BasePacket lastPacket = null;

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, BasePacket msg) {
        switch (msg.getCommand()) {
            case Command.LOGIN_RESPONSE:
                // A login response equal to the last forwarded packet is dropped inside the
                // one-second window. For example, one arriving at 10500 after a forward at 10000
                // is dropped, while one arriving at 11000 passes and moves last to 11000.
                long now = System.currentTimeMillis();
                //一秒内重复的包不再分发
                if ((now - last) < 1000 && msg.equals(lastPacket)) {
                    return;
                }
                last = now;
                break;
            case Command.BLACK_LIST_RESPONSE:
                // The cast needs every packet with this command to be a
                // BlackListResponseBasePacket; any other class makes it throw ClassCastException.
                if (!SPUtils.isCurrentUser(((BlackListResponseBasePacket) msg).getBackListUserId()))
                    return;
                break;
            case Command.NOT_SPEAK_RESPONSE:
                if (!SPUtils.isCurrentUser(((NotSpeakResponsePacket) msg).getNoSpeakUserId()))
                    return;
                break;
            case Command.LIKE_RESPONSE:
            case Command.GO_TO_BUY_RESPONSE:
            case Command.ADD_STICKER_RESPONSE:
                // Drops the server's echo of an action that the current user made.
                if (SPUtils.isCurrentUser(msg.getUserId())) return;
                break;

            case Command.MESSAGE_RESPONSE:
                // Unlike the login case there is no time window, so a message equal to the last
                // forwarded packet is dropped however late it comes.
                if (msg.equals(lastPacket)) return;
                break;
        }
        // This runs only for packets that passed the filters, so the comparisons above are against
        // the last forwarded packet, not the last received one.
        lastPacket = msg;
        EventBus.getDefault().post(msg);
    }
}
