/*
 * Watches idle events and channel lifetimes to keep one chat connection alive. Read idleness
 * resets and reconnects to the stored address, and write idleness sends a heartbeat request. A map
 * of active channels decides when a closed channel needs a delayed reconnect.
 */
package com.ixriria.aumall.modules.im.netty.handler

import android.util.Log

import com.ixriria.aumall.base.MyAumallApp
import com.ixriria.aumall.modules.im.bean.ChatAddress
import com.ixriria.aumall.modules.im.netty.ChatNettyManager
import com.ixriria.aumall.modules.im.netty.packet.request.HeartBeatReq
import com.ixriria.aumall.utils.SPUtils

import io.netty.channel.ChannelHandler
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInboundHandlerAdapter
import io.netty.channel.socket.SocketChannel
import io.netty.handler.timeout.IdleState
import io.netty.handler.timeout.IdleStateEvent

import java.util.Hashtable
import java.util.concurrent.TimeUnit

/**
 * 0-读超时
 * 1-写超时
 * 2-读写超时
 */
@ChannelHandler.Sharable
class ChatHeartbeatHandler : ChannelInboundHandlerAdapter() {

    /**
     * Read eagerly when the handler is constructed, unlike the lazy ip and port.
     */
    private val loginUserId = SPUtils.getInstance(MyAumallApp.getApplication()).getString("userId")
    /**
     * Keyed by each channel's long id text; a Hashtable because one sharable instance may be
     * called from several event loops.
     */
    private val activeChanelMap = Hashtable<String, SocketChannel>()
    val port by lazy {
        SPUtils.getInstance(MyAumallApp.getApplication()).getString("CHAT_PORT")
    }
    val ip by lazy {
        SPUtils.getInstance(MyAumallApp.getApplication()).getString("CHAT_IP")
    }

    /**
     * IdleStateEvent is fired by Netty's IdleStateHandler; any other event is ignored here and not
     * passed down the pipeline.
     */
    override fun userEventTriggered(ctx: ChannelHandlerContext?, evt: Any?) {
        if (evt is IdleStateEvent) {
            val event = evt
            when (event.state()) {
                IdleState.READER_IDLE -> {
                    Log.d("heartbeat", "READER_IDLE")
                    // 读超時，重連服務
                    ChatNettyManager.getInstance().reset()
                    ChatNettyManager.getInstance().linkToNetty(ChatAddress(ip, port))
                }
                IdleState.WRITER_IDLE -> {
                    Log.d("heartbeat", "WRITER_IDLE")
                    // 心跳檢測
                    ChatNettyManager.getInstance().sendMsg(HeartBeatReq().apply {
                        this.userId = loginUserId
                    },object : ChatNettyManager.Callback{
                        override fun onEvent(code: Int, msg: String) {
                            when(code){
                                200->{
                                    Log.d("heartbeat", "send chat heart beating")
                                }
                            }
                        }
                    })
                }
                IdleState.ALL_IDLE -> {
                    Log.d("heartbeat", "ALL_IDLE: ")
                }
                else -> {
                }
            }
        }
    }

    override fun channelActive(ctx: ChannelHandlerContext) {
        val channel = ctx.channel() as SocketChannel
        activeChanelMap[channel.id().asLongText()] = channel
        Log.d("heartbeat", "channelActive: channel active size " + activeChanelMap.size)
        // Propagate so later handlers in the pipeline also see the activation.
        ctx.fireChannelActive()
    }

    override fun channelInactive(ctx: ChannelHandlerContext) {
        super.channelInactive(ctx)
        if (activeChanelMap.containsKey(ctx.channel().id().asLongText())) {
            activeChanelMap.remove(ctx.channel().id().asLongText())
        }
        Log.d("heartbeat", "channelInactive: channel active size " + activeChanelMap.size)
        // Reconnect only once no tracked channel remains. With two active channels, closing one
        // leaves size 1 and nothing happens. Closing the last leaves 0, and a reconnect runs 3
        // seconds later on that channel's event loop.
        if (activeChanelMap.size == 0) {
            //三秒之后去重新连接
            val eventLoop = ctx.channel().eventLoop()
            eventLoop.schedule({
                Log.d("heartbeat", "eventLoop.schedule")
                ChatNettyManager.getInstance().reset()
                ChatNettyManager.getInstance().linkToNetty(ChatAddress(ip, port))
            }, 3L, TimeUnit.SECONDS)
        }
    }

}
