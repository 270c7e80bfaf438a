/*
 * Send acknowledgement that reuses every MessageReq field under its own command code. It turns
 * itself into a successful recent-chat entry for the conversation list.
 */
package com.ixriria.aumall.modules.im.netty.packet.response

import com.ixriria.aumall.modules.im.netty.codec.Command
import com.ixriria.aumall.modules.im.Constants
import com.ixriria.aumall.modules.im.bean.RecentChatDbo
import com.ixriria.aumall.modules.im.netty.packet.request.MessageReq

class MessageSendReceipt : MessageReq() {
    override val command: Int
        get() = Command.MESSAGE_SEND_RESPONSE

    /**
     * 状态为 Constants.SendStatus.SUCCESS 的会话记录
     */
    fun createRecentChatToReceive(): RecentChatDbo {
        // Throws if fromUserId or fromContactsId is null, or if toContactsId is null or not a
        // number. The unread count starts at 0.
        return RecentChatDbo(fromUserId!!,
                toUserId,
                toUserName,
                toUserMemberType,
                toUserIcon,
                sendTimestamp.toString(),
                Constants.SendStatus.SUCCESS,
                messageContentToRecentChat,
                messageId,
                unReadNum = 0,
                fromContactsId = fromContactsId!!,
                toContactsId = toContactsId?.toInt()!!)
    }

    /**
     * 会话列表显示的Message
     */
    val messageContentToRecentChat: String?
        get() = when {
            // Types 2, 3 and 4 show a bracketed placeholder. Every other type, text included,
            // shows the raw content, or null when there is no detail.
            messageType == 3 -> "[表情]"
            messageType == 2 -> "[图片]"
            messageType == 4 -> "[分享]"
            else -> messageDetail?.content
        }
}
