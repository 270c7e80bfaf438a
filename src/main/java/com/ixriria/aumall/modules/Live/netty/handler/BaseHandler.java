package com.ixriria.aumall.modules.Live.netty.handler;

import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.response.BlackListResponseBasePacket;
import com.ixriria.aumall.modules.Live.netty.response.NotSpeakResponsePacket;
import com.ixriria.aumall.utils.SPUtils;

import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * One instance serves every pipeline, so last and lastPacket are shared across all channels.
 */
@ChannelHandler.Sharable
public class BaseHandler extends SimpleChannelInboundHandler<BasePacket> {

    private long last = 0;
    private BasePacket lastPacket = null;

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, BasePacket msg) {
        switch (msg.getCommand()) {
            case 2:
                long now = System.currentTimeMillis();
                //一秒内重复的包不再分发
                if ((now - last) < 1000 && msg.equals(lastPacket)) {
                    return;
                }
                last = now;
                break;
            case 19:
                if (!SPUtils.isCurrentUser(((BlackListResponseBasePacket) msg).getBackListUserId()))
                    return;
                break;
            case 9:
                if (!SPUtils.isCurrentUser(((NotSpeakResponsePacket) msg).getNoSpeakUserId()))
                    return;
                break;
            case 7:
            case 15:
            case 31:
                // Packets carrying the current user's id are not posted.
                if (SPUtils.isCurrentUser(msg.getUserId())) return;
                break;

            case 4:
                if (msg.equals(lastPacket)) return;
                break;
        }
        // Only posted packets become lastPacket.
        lastPacket = msg;
        EventBus.getDefault().post(msg);
    }
}
