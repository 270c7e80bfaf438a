/*
 * Hands out one lazily created instance per handler kind, kept in a shared SparseArray keyed by
 * the private constants, so every caller gets the same decoder, encoder, base handler and
 * heartbeat handler. Each getter is synchronized on the companion object, so two threads cannot
 * both find an empty slot and create duplicates.
 */
package com.ixriria.aumall.modules.im.netty.handler

import android.util.SparseArray

import com.ixriria.aumall.modules.im.netty.codec.PacketDecoder
import com.ixriria.aumall.modules.im.netty.codec.PacketEncoder

import io.netty.channel.ChannelHandler
import io.netty.channel.SimpleChannelInboundHandler

class ChatHandlerFactory {

    companion object {
        /**
         * These only need to be distinct; each is the cache slot for one handler kind.
         */
        private const val HEART_BEAT = 0
        private const val BASE = 10
        private const val DECODER = 20
        private const val ENCODER = 30

        val cache = SparseArray<ChannelHandler>()

        @Synchronized
        fun createDecoder(): PacketDecoder {
            // A missing slot reads as null, which triggers creation; the cast throws if another
            // type sits in this slot.
            var result: PacketDecoder? = cache[DECODER] as PacketDecoder?
            if (result == null) {
                result = PacketDecoder()
                cache.put(DECODER, result)
            }
            return result
        }

        @Synchronized
        fun createEncoder(): PacketEncoder {
            var result: PacketEncoder? = cache[ENCODER] as PacketEncoder?
            if (result == null) {
                result = PacketEncoder()
                cache.put(ENCODER, result)
            }
            return result
        }

        @Synchronized
        fun createBaseHandler(): SimpleChannelInboundHandler<*> {
            var result: SimpleChannelInboundHandler<*>? =
                cache[BASE] as SimpleChannelInboundHandler<*>?
            if (result == null) {
                result = ChatBaseHandler()
                cache.put(BASE, result)
            }
            return result
        }

        @Synchronized
        fun createHeartBeatHandler(): ChatHeartbeatHandler {
            var result: ChatHeartbeatHandler? = cache[HEART_BEAT] as ChatHeartbeatHandler?
            if (result == null) {
                result = ChatHeartbeatHandler()
                cache.put(HEART_BEAT, result)
            }
            return result
        }
    }
}
