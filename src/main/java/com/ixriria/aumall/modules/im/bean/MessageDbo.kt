/*
 * Stores one chat message as a row in the Room message table and converts it for sending and for
 * the conversation list. toMessageReq copies ids, sender details and type into a MessageReq. The
 * two createRecentChat methods build a RecentChatDbo summary from the same row, choosing the peer
 * from the receiver or the sender side. getItemType lets a multi-type list adapter pick a layout
 * from send.
 */
package com.ixriria.aumall.modules.im.bean

import android.content.Context
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixriria.aumall.base.MyAumallApp
import com.ixriria.aumall.modules.im.Constants
import com.ixriria.aumall.modules.im.netty.packet.MessageDetail
import com.ixriria.aumall.modules.im.netty.packet.request.MessageReq
import com.ixriria.aumall.utils.SPUtils
import com.chad.library.adapter.base.entity.MultiItemEntity

@Entity(tableName = "message")
class MessageDbo(
    var user_id: String?,
    @ColumnInfo(name = "sendId")
    var send_id: String?,
    /*发送人姓名*/
    val sender_name: String?,
    /*发送人头像*/
    val sender_icon: String?,
    @ColumnInfo(name = "receiverId")
    val receiver_id: String?,
    val receiver_name: String?,
    val receiver_icon: String?,
    val from_contacts_id: String?,
    val to_contacts_id: String?,

    val friend_member_type: String?,
    /*消息具体内容*/
    var message: String?,
    /*是否是发送的消息（即是否显示在右面）*/
    val send: Boolean = false,
    /*消息类型*/
    val message_type: Int,
    /*消息时间*/
    var date_time: String,

    @ColumnInfo(name = "messageId")
    override var message_id: String?,
    /*消息状态*/
    @ColumnInfo(name = "sendStatus")
    override var message_status: Int? = Constants.SendStatus.SENDING
) : MultiItemEntity, Dbo {

    /**
     * Room assigns this key on insert, so 0 marks a row not yet saved.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    /**
     * Outgoing messages map to view type 2 and incoming ones to 1, which the adapter uses to place
     * them right or left.
     */
    override fun getItemType(): Int {
        return if (send) 2 else 1
    }

    override fun toString(): String {
        return "MessageDbo(userId=$user_id, sendId=$send_id, senderName=$sender_name, senderIcon=$sender_icon, receiverId=$receiver_id, receiverName=$receiver_name, receiverIcon=$receiver_icon, " +
                "friendMemberType=$friend_member_type, " +
                "message=$message, send=$send, messageType=$message_type, dateTime='$date_time', messageId=$message_id, sendStatus=$message_status, id=$id)"
    }

    fun toMessageReq(): MessageReq {
        val messageReq = MessageReq()
        messageReq.userId = user_id
        messageReq.fromUserId = send_id
        messageReq.fromUserIco = sender_icon
        messageReq.fromUserName = sender_name
        messageReq.fromContactsId = from_contacts_id
        messageReq.toContactsId = to_contacts_id
        // The sender's member type is read from the stored user_vip_clazz value through SPUtils,
        // not from friend_member_type on this row.
        messageReq.fromUserMemberType = SPUtils.getInstance(MyAumallApp.getApplication() as Context).getString("user_vip_clazz")

        messageReq.toUserId = receiver_id
        messageReq.messageType = message_type
        messageReq.messageId = message_id

        val messageDetail = MessageDetail()
        // Only one slot of MessageDetail receives message and the others get empty strings. Type 1
        // fills content, type 4 fills both title and url, and types 2 and 3 fill imgPath. For
        // example, type 2 gives content "", title "", url "" and imgPath = message. Any other type
        // leaves all four empty.
        messageDetail.content = if (messageReq.messageType == 1) message else ""

        //链接时的title/url
        messageDetail.run {
            title =
                if (messageReq.messageType == 4) message else ""
            url = if (messageReq.messageType == 4) message else ""
        }

        //图片
        messageDetail.imgPath =
            if (messageReq.messageType == 2 || messageReq.messageType == 3) message else ""

        messageReq.messageDetail = messageDetail
        return messageReq
    }


    /**
     * 根据当前消息生成会话信息
     *
     */
    fun createRecentChatToSend(
        fromContactsId: String,
        toContactsId: Int,
    ): RecentChatDbo {
        // For an outgoing message the peer is the receiver, the status starts as SENDING and the
        // unread count is 0. A null user_id becomes an empty string.
        return RecentChatDbo(
            user_id ?: "",
            receiver_id,
            receiver_name,
            friend_member_type,
            receiver_icon,
            date_time,
            Constants.SendStatus.SENDING,
            getMessageContentToRecentChat(),
            message_id, 0, fromContactsId, toContactsId
        )
    }

    fun createRecentChatToReceive(
        fromContactsId: String,
        toContactsId: Int
    ): RecentChatDbo {
        // For an incoming message the peer is the sender and the status is SUCCESS. The unread
        // count is also set to 0 here.
        return RecentChatDbo(
            user_id ?: "",
            send_id,
            sender_name,
            friend_member_type,
            sender_icon,
            date_time,
            Constants.SendStatus.SUCCESS,
            getMessageContentToRecentChat(),
            message_id, 0, fromContactsId, toContactsId
        )
    }

    fun getMessageContentToRecentChat(): String {
        // Types 3, 2 and 4 show as fixed bracket labels. Any other type shows the raw text, and a
        // null message then throws NullPointerException.
        return when (message_type) {
            3 -> "[表情]"
            2 -> "[图片]"
            4 -> "[分享]"
            else -> message!!
        }
    }

}
