/*
 * Incoming chat message packet for the receiving side, whose from* fields describe the sender.
 * isSender() returns false, so toMessageDbo() builds received rows. getMsg() decrypts the body
 * that message() picks for messageType.
 */
package com.ixriria.aumall.modules.im.netty.packet.response

import com.ixriria.aumall.modules.im.netty.codec.Command
import com.ixriria.aumall.modules.im.bean.MessageDbo
import com.ixriria.aumall.modules.im.netty.packet.Message
import com.ixriria.aumall.modules.im.netty.packet.MessageDetail
import com.ixriria.aumall.modules.im.netty.packet.Packet
import com.ixriria.aumall.utils.AES

/**
 * 消息接收者Resp
 * MessageResp其中 fromUserId，fromUserIco 等等，都是消息发送者信息。不是消息接收者的
 * 角色是接收者
 */
class MessageResp : Packet(), Message {
    var fromUserId: String? = null
    var fromUserIco: String? = null
    var fromContactsId: String? = null //会话id，前端根据这个id找到会话
    var toContactsId: String? = null
    var toUserId: String? = null
    var messageId: String? = null
    /**
     * Stays -1 until it is set; message() then returns an empty string, which getMsg() and
     * toMessageDbo() pass on.
     */
    var messageType: Int = -1 // 消息type 1文本 2图片 3表情 4分享
    var messageDetail: MessageDetail? = null
    var fromUserName: String? = null
    var fromUserMemberType: String? = null //发送者UserMemberType
    var toUserName: String? = null
    var toUserIcon: String? = null

    override fun isSender() = false
    override fun toMessageDbo(): MessageDbo {
        // Unlike MessageReq, no send status is passed, and the sender's member type fills the slot
        // where MessageReq passes the receiver's.
        return MessageDbo(userId, fromUserId, fromUserName, fromUserIco, toUserId, toUserName, toUserIcon, fromContactsId, toContactsId, fromUserMemberType, message(messageType, messageDetail), isSender(), messageType, sendTimestamp.toString(), messageId)
    }

    fun getMsg(): String? {
        // The key is sendTimestamp's text with "ab" appended, so a timestamp of 1700 gives
        // "1700ab". The ciphertext is whichever detail field message() selects.
        return AES.decrypt(message(messageType, messageDetail), "$sendTimestamp" + "ab")
    }

    override fun toString(): String {
        return "MessageResp(fromUserId=$fromUserId, fromUserIco=$fromUserIco, fromContactsId=$fromContactsId, toContactsId=$toContactsId, toUserId=$toUserId, messageId=$messageId, messageType=$messageType, messageDetail=$messageDetail, fromUserName=$fromUserName, fromUserMemberType=$fromUserMemberType, toUserName=$toUserName, toUserIcon=$toUserIcon)"
    }

    override val command: Int
        get() = Command.MESSAGE_RECEIVE
}
