/*
 * Outgoing chat message packet for the sending side, holding the sender and receiver, the
 * conversation ids, the type, the body and the send status. isSender() always returns true, so
 * toMessageDbo() builds rows marked as sent, with the body chosen by message() from messageType.
 * MessageSendReceipt extends this class to reuse these fields.
 */
package com.ixriria.aumall.modules.im.netty.packet.request

import com.ixriria.aumall.modules.im.netty.codec.Command
import com.ixriria.aumall.modules.im.bean.MessageDbo
import com.ixriria.aumall.modules.im.netty.packet.Message
import com.ixriria.aumall.modules.im.netty.packet.MessageDetail
import com.ixriria.aumall.modules.im.netty.packet.Packet

/**
 *
 * 角色是发送者
 */
open class MessageReq : Packet(), Message {
    var fromUserId: String? = null
    var fromUserIco: String? = null
    var fromUserName: String? = null // 发送者
    var fromUserMemberType: String? = null //发送者UserMemberType
    var toUserId: String? = null // 接收者
    /**
     * Stays -1 until it is set; -1 matches no branch in message(), so the stored body becomes an
     * empty string.
     */
    var messageType: Int = -1 // 消息type 1文本 2图片 3表情 4分享
    var messageId: String? = null
    var messageDetail: MessageDetail? = null
    var toUserName: String? = null
    var toUserIcon: String? = null
    var fromContactsId: String? = null
    var toContactsId: String? = null
    var toUserMemberType: String? = null//接收者UserMemberType
    var sendStatus: Int = 0//消息状态

    override fun isSender() = true
    override fun toMessageDbo(): MessageDbo {
        // userId and sendTimestamp come from Packet. The tenth argument is toUserMemberType, where
        // MessageResp passes fromUserMemberType, so each side stores the other party's type.
        return MessageDbo(userId, fromUserId, fromUserName, fromUserIco, toUserId, toUserName, toUserIcon, fromContactsId, toContactsId, toUserMemberType, message(messageType, messageDetail), isSender(), messageType, sendTimestamp.toString(), messageId, sendStatus)
    }

    override fun toString(): String {
        return "MessageReq(fromUserId=$fromUserId, fromUserIco=$fromUserIco, fromUserName=$fromUserName, fromUserMemberType=$fromUserMemberType, toUserId=$toUserId, messageType=$messageType, messageId=$messageId, messageDetail=$messageDetail, toUserName=$toUserName, toUserIcon=$toUserIcon, friendMemberType=$toUserMemberType, sendStatus=$sendStatus)"
    }

    override val command: Int
        get() = Command.MESSAGE_SEND_REQUEST
}
