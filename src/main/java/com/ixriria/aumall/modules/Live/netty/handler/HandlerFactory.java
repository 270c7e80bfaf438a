/*
 * Builds the handlers for a live-room Netty pipeline. The base handler, heartbeat handler, decoder
 * and encoder are created on first request and kept in cache, so later calls return that same
 * instance. The splitter and idle-state handler are new on every call. Each method is static
 * synchronized, so the lookup-then-put cannot create two instances for one key.
 */
package com.ixriria.aumall.modules.Live.netty.handler;

import android.util.SparseArray;

import com.ixriria.aumall.modules.Live.netty.codec.PacketDecoder;
import com.ixriria.aumall.modules.Live.netty.codec.PacketEncoder;
import com.ixriria.aumall.modules.Live.netty.codec.Spliter;

import io.netty.channel.ChannelHandler;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.timeout.IdleStateHandler;

import java.util.concurrent.TimeUnit;

public class HandlerFactory {

    /**
     * Keys into cache. HEART_BEAT has no initializer, so its key is 0, which still differs from
     * 10, 20 and 30.
     */
    private static int BASE = 10, HEART_BEAT, DECODER = 20, ENCODER = 30, IDLE = 40, SPLIT = 50;

    /**
     * Holds one handler per key for the cached handlers, so every pipeline gets the same instances
     * of those; the splitter and idle handler are built fresh for each pipeline.
     */
    private static SparseArray<ChannelHandler> cache = new SparseArray<>();

    public static synchronized Spliter createSpliter() {
        return new Spliter();
    }

    public static synchronized IdleStateHandler createIdle() {
        // Read and write timeouts are disabled and the all-idle timeout is 3 seconds. After 3
        // seconds with no read or write, it fires the IdleStateEvent that HeartBeatClientHandler
        // answers with a heartbeat. IdleStateHandler keeps per-channel timers, hence a new one on
        // each call.
        return new IdleStateHandler(0, 0, 3, TimeUnit.SECONDS);
    }

    public static synchronized PacketDecoder createDecoder() {
        PacketDecoder packetDecoder = (PacketDecoder) cache.get(DECODER);
        if (packetDecoder == null) {
            packetDecoder = new PacketDecoder();
            cache.put(DECODER, packetDecoder);

        }
        return packetDecoder;
    }

    public static synchronized PacketEncoder createEncoder() {
        PacketEncoder packetEncoder = (PacketEncoder) cache.get(ENCODER);
        if (packetEncoder == null) {
            packetEncoder = new PacketEncoder();
            cache.put(ENCODER, packetEncoder);
        }
        return packetEncoder;
    }

    public static synchronized SimpleChannelInboundHandler createBaseHandler() {
        SimpleChannelInboundHandler baseHandler = (SimpleChannelInboundHandler) cache.get(BASE);
        if (baseHandler == null) {
            // BaseHandler is marked Sharable, which Netty needs before one instance can be added
            // to several pipelines.
            baseHandler = new BaseHandler();
            cache.put(BASE, baseHandler);
        }
        return baseHandler;
    }

    public static synchronized HeartBeatClientHandler createHeartBeatHandler() {
        HeartBeatClientHandler heartBeatClientHandler = (HeartBeatClientHandler) cache.get(HEART_BEAT);
        if (heartBeatClientHandler == null) {
            heartBeatClientHandler = new HeartBeatClientHandler();
            cache.put(HEART_BEAT, heartBeatClientHandler);
        }
        return heartBeatClientHandler;
    }
}
