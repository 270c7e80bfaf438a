/*
 * Handles every decoded inbound packet. A MESSAGE_RECEIVE packet gets the logged-in user's id,
 * name and icon. It is then saved as a received message with SUCCESS status and acknowledged to
 * the server with a receipt. After that, every packet, whatever its command, is posted to
 * EventBus.
 */
package com.ixriria.aumall.modules.im.netty.handler

import android.util.Log

import com.ixriria.aumall.base.MyAumallApp
import com.ixriria.aumall.modules.im.Constants
import com.ixriria.aumall.modules.im.bean.MessageDbo
import com.ixriria.aumall.modules.im.dao.DatabaseManager
import com.ixriria.aumall.modules.im.netty.ChatNettyManager
import com.ixriria.aumall.modules.im.netty.codec.Command
import com.ixriria.aumall.modules.im.netty.packet.Packet
import com.ixriria.aumall.modules.im.netty.packet.response.MessageResp
import com.ixriria.aumall.modules.im.netty.packet.response.MessageRespReceipt
import com.ixriria.aumall.utils.SPUtils

import io.netty.channel.ChannelHandler
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.SimpleChannelInboundHandler

import org.greenrobot.eventbus.EventBus

/**
 * Marked sharable because ChatHandlerFactory hands out one cached instance, which may sit in more
 * than one pipeline.
 */
@ChannelHandler.Sharable
class ChatBaseHandler : SimpleChannelInboundHandler<Packet>() {

    /**
     * Read once on first access, so a different user stored later is not seen by this instance.
     */
    private val userId:String by lazy {
        SPUtils.getInstance(MyAumallApp.getApplication()).getString("userId")
    }
    private val userHeadIco:String by lazy {
        SPUtils.getInstance(MyAumallApp.getApplication()).getString("userHeadIco")
    }
    private val userName:String by lazy {
        SPUtils.getInstance(MyAumallApp.getApplication()).getString("userName")
    }

    override fun channelRead0(ctx: ChannelHandlerContext, packet: Packet) {
        // Arguments are evaluated in order and the DBO is built first, which mutates the packet. A
        // null contact id then makes !! throw after that mutation but before the save, the receipt
        // and the EventBus post.
        if (packet.command == Command.MESSAGE_RECEIVE){
            // 存储消息
            DatabaseManager.saveMessage(
                createMessageDboWithMessageResp(packet),
                (packet as MessageResp).fromContactsId!!,
                packet.toContactsId!!,
                DatabaseManager.MessageType.Receive)
            // 回执消息
            replyMessageToService(packet)
        }

        // 发布消息
        EventBus.getDefault().post(packet)
    }

    private fun createMessageDboWithMessageResp(packet: Packet):MessageDbo {
        (packet as MessageResp).apply {
            this.userId = this@ChatBaseHandler.userId
            toUserName= this@ChatBaseHandler.userName
            toUserIcon= this@ChatBaseHandler.userHeadIco
        }.apply {
            this.toMessageDbo().apply {
                Log.d("ChatBaseHandler", "MessageDbo:${this} ")
                message_status = Constants.SendStatus.SUCCESS
                // This return leaves createMessageDboWithMessageResp itself, so the DBO with its
                // status forced to SUCCESS is the function's result.
                return this
            }
        }
    }

    private fun replyMessageToService(packet: Packet){
        MessageRespReceipt().apply {
            this.userId = this@ChatBaseHandler.userId
            this.fromUserId = (packet as MessageResp).fromUserId?.toInt()
            this.messageId = packet.messageId
        }.let{
            ChatNettyManager.getInstance().sendMsg(it, null)
        }

    }

}
