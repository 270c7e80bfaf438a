/*
 * Keeps the live-room connection alive and restarts it when it drops. Each idle event from the
 * pipeline's IdleStateHandler makes this handler send a heartbeat packet through NettyManager.
 * channelActive and channelInactive keep a map of open channels, shared by every pipeline that
 * uses the cached instance. When the last channel closes, the handler resets NettyManager and
 * posts a reconnect string on the EventBus.
 */
package com.ixriria.aumall.modules.Live.netty.handler;

import android.util.Log;

import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.modules.Live.netty.NettyManager;
import com.ixriria.aumall.modules.Live.netty.request.HeartRequestBasePacket;
import com.ixriria.aumall.utils.SPUtils;

import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.timeout.IdleStateEvent;

import java.util.Hashtable;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

@ChannelHandler.Sharable
public class HeartBeatClientHandler extends ChannelInboundHandlerAdapter {
    private static final String TAG = HeartBeatClientHandler.class.getSimpleName();
    private String userId;
    /**
     * Keyed by each channel id's long text; Hashtable's synchronized methods let the event loops
     * of several channels update it.
     */
    private Hashtable<String, SocketChannel> activeChanelMap = new Hashtable<>();

    public HeartBeatClientHandler() {
        // Initial value; refreshed before each heartbeat since the factory caches this handler.
        userId = SPUtils.getInstance(MyAumallApp.getApplication()).getString("userId");
    }

    /**
     * Returns the live map itself, so callers see later additions and removals.
     */
    public Hashtable<String, SocketChannel> getActiveChanelMap() {
        return activeChanelMap;
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        // Only idle events produce a heartbeat; other user events stop here and go no further down
        // the pipeline.
        if (evt instanceof IdleStateEvent) {
            HeartRequestBasePacket heartRequestBasePacket = new HeartRequestBasePacket();
            heartRequestBasePacket.setLiveId(NettyManager.getInstance().getLiveId() + "");
            // Read again on every idle event, so the heartbeat carries whichever user id is stored
            // at that moment.
            userId = SPUtils.getInstance(MyAumallApp.getApplication()).getString("userId");
            heartRequestBasePacket.setUserId(userId);
            NettyManager.getInstance().sendMsg(heartRequestBasePacket, (code, msg, data) -> {
                if (code == 200) {
                    Log.d(TAG, "HeartBeatClientHandler: Heart beating ");
                }
            });
        }
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        SocketChannel channel = (SocketChannel) ctx.channel();
        activeChanelMap.put(channel.id().asLongText(), channel);
        ctx.fireChannelActive();
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        String channelId = ctx.channel().id().asLongText();
        if (activeChanelMap.containsKey(channelId)) {
            activeChanelMap.remove(channelId);
        }
        // With two channels open, closing one leaves size 1 and nothing happens. Closing the
        // second leaves 0 and triggers the reset.
        if (activeChanelMap.size() == 0) {
            // With zero delay, the reset runs as a separate event-loop task after this callback
            // returns, not inside it.
            ctx.channel().eventLoop().schedule(() -> {
                //重置连接并通知重连
                NettyManager.getInstance().reset();
                EventBus.getDefault().post("re_connect_to_netty");
            }, 0, TimeUnit.SECONDS);
        }
    }
}
