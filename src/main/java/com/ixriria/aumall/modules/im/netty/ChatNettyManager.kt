/*
 * Keeps a single Netty TCP client for the chat server. A Bootstrap built at construction sets up
 * each new channel's pipeline. linkToNetty connects and then sends a LoginReq filled from SPUtils,
 * and retries every three seconds on failure. The connected channel is kept in mSocketChannel,
 * which isConnected and sendMsg read; sendMsg does nothing while there is no connection. reset
 * closes the channel and the event loop group and, by default, builds a fresh Bootstrap so that
 * linkToNetty can be called again.
 */
package com.ixriria.aumall.modules.im.netty

import com.ixriria.aumall.base.MyAumallApp
import com.ixriria.aumall.modules.im.bean.ChatAddress
import com.ixriria.aumall.modules.im.netty.codec.Spliter
import com.ixriria.aumall.modules.im.netty.handler.ChatBaseHandler
import com.ixriria.aumall.modules.im.netty.handler.ChatHandlerFactory
import com.ixriria.aumall.modules.im.netty.handler.ChatHeartbeatHandler
import com.ixriria.aumall.modules.im.netty.packet.request.LoginReq
import com.ixriria.aumall.utils.SPUtils

import io.netty.bootstrap.Bootstrap
import io.netty.channel.ChannelFutureListener
import io.netty.channel.ChannelInitializer
import io.netty.channel.ChannelOption
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.SocketChannel
import io.netty.channel.socket.nio.NioSocketChannel
import io.netty.handler.timeout.IdleStateHandler

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class ChatNettyManager {
    private var mBootstrap: Bootstrap? = null
    private var mSocketChannel: SocketChannel? = null
    private val TAG = ChatNettyManager::class.java.name

    init {
        initBootstrap()
    }

    private fun initBootstrap() {
        // A new NioEventLoopGroup is created for each Bootstrap, and reset shuts it down.
        mBootstrap = Bootstrap().channel(NioSocketChannel::class.java)
            .group(NioEventLoopGroup())
            .option(ChannelOption.SO_KEEPALIVE, true)
            .option(ChannelOption.TCP_NODELAY, true)
            .handler(object : ChannelInitializer<SocketChannel>() {
                override fun initChannel(ch: SocketChannel) {
                    val pipeline = ch.pipeline()
                    pipeline.addLast(Spliter())
                    // Signals reader-idle after 30 seconds with no reads and writer-idle after 10
                    // seconds with no writes; the all-idle check is off (0).
                    pipeline.addLast(IdleStateHandler(30, 10, 0, TimeUnit.SECONDS))
                    // Order matters here: inbound data passes the decoder before it reaches the
                    // heartbeat and base handlers, and writes made from those handlers travel back
                    // toward the head through the encoder.
                    pipeline.addLast(ChatHandlerFactory.createDecoder())
                    pipeline.addLast(ChatHandlerFactory.createEncoder())
                    pipeline.addLast(ChatHandlerFactory.createHeartBeatHandler())
                    pipeline.addLast(ChatHandlerFactory.createBaseHandler())
                }
            })
    }

    companion object {
        private var retryCount: AtomicInteger = AtomicInteger(0)
        /**
         * Created eagerly when the companion initializes, so the Bootstrap already exists before
         * any call.
         */
        private var instance: ChatNettyManager = ChatNettyManager()

        fun getInstance(): ChatNettyManager = instance
    }

    /**
     * 返回netty连接状态，true已连接，false未连接
     */
    fun isConnected(): Boolean {
        return if (mSocketChannel == null) false else mSocketChannel!!.isActive
    }

    /**
     * 重置netty
     */
    fun reset(reInit: Boolean = true) {
        if (mSocketChannel != null) {
            removeHandler(mSocketChannel!!, ChatHeartbeatHandler::class.java.simpleName)
            removeHandler(mSocketChannel!!, IdleStateHandler::class.java.simpleName)
            removeHandler(mSocketChannel!!, ChatBaseHandler::class.java.simpleName)
            mSocketChannel!!.close()
            // Shuts down the channel's own event loop before the Bootstrap's group is shut down
            // below.
            mSocketChannel!!.eventLoop().shutdownGracefully()
            mSocketChannel = null
        }
        // Runs even when no channel was ever connected, so a reset before connecting still frees
        // the group's threads.
        mBootstrap?.config()?.group()?.shutdownGracefully()
        mBootstrap = null
        // With reInit false, mBootstrap stays null, and linkToNetty does nothing until another
        // reset with reInit true.
        if (reInit) {
            initBootstrap()
        }
    }

    /**
     * 删除SocketChannel中的handler
     */
    private fun removeHandler(channel: SocketChannel, handlerName: String) {
        // Each removal is skipped when no handler with that name is in the pipeline.
        if (channel.pipeline().get(handlerName) != null) {
            channel.pipeline().remove(handlerName)
        }
    }


    /**
     * 连接聊天服务器，连上后登录；连接失败三秒之后重连
     */
    fun linkToNetty(model: ChatAddress) {
        mBootstrap?.connect(model.ip, model.port.toInt())?.addListener(ChannelFutureListener { future ->
            if (future.isSuccess) {
                // The channel is stored only on success, so isConnected stays false until a
                // connect succeeds.
                mSocketChannel = future.channel() as SocketChannel
                val sp = SPUtils.getInstance(MyAumallApp.getApplication())
                // Login is sent right after the connect succeeds, with the user fields read from
                // SPUtils on each connect.
                mSocketChannel!!.writeAndFlush(LoginReq().apply {
                    userId = sp.getString("userId")
                    userName = sp.getString("userName")
                    userIco = sp.getString("userHeadIco")
                })
            } else {
                // Retries on the failed channel's event loop after 3 seconds, with no limit on the
                // number of attempts.
                future.channel().eventLoop().schedule({ linkToNetty(model) }, 3L, TimeUnit.SECONDS)
            }
        })
    }

    /**
     * 发送消息
     */
    fun sendMsg(obj: Any, callback: Callback?) {
        if (isConnected()){
            // The callback gets 200 when the write succeeds and 201 when it fails; if there is no
            // connection it is never called.
            mSocketChannel!!.writeAndFlush(obj).addListener(ChannelFutureListener { future ->
                if (future.isSuccess) {
                    if (callback != null) {
                        callback.onEvent(200, "发送成功")
                    }
                } else {
                    if (callback != null) {
                        callback.onEvent(201, "发送失败")
                    }
                }
            })
        }
    }

    /**
     * Receives the result code and message of a send.
     */
    interface Callback {
        fun onEvent(code: Int, msg: String)
    }
}
