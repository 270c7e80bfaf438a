package com.ixriria.aumall.modules.im.dao

import androidx.recyclerview.widget.RecyclerView
import com.ixriria.aumall.base.MyAumallApp
import com.ixriria.aumall.modules.im.Constants
import com.ixriria.aumall.modules.im.activity.ChatActivity
import com.ixriria.aumall.modules.im.bean.Dbo
import com.ixriria.aumall.modules.im.bean.MessageDbo
import com.ixriria.aumall.modules.im.bean.RecentChatDbo
import com.ixriria.aumall.modules.im.netty.packet.response.MessageSendReceipt
import com.ixriria.aumall.utils.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Reads and writes the chat database (messages and the recent-chat list) off the main thread, and
 * hands results back on it. A change to the recent-chat list is announced with the EventBus string
 * "updateMessageReadNum", on which the chat list reloads.
 */
object DatabaseManager {

    enum class MessageType { Send, Receive }

    private val messageDao: MessageDao get() = DataRepository.getChatDataBase().messageDao()
    private val recentChatDao: RecentChatDao get() = DataRepository.getChatDataBase().recentChatDao()

    private fun currentUserId(): String = SPUtils.getInstance(MyAumallApp.getApplication()).getString("userId")

    private fun notifyRecentChatChanged() {
        EventBus.getDefault().post("updateMessageReadNum")
    }

    /**
     * Stores a message and makes it the last message of its conversation. A received message adds one
     * unread unless its chat is open.
     */
    fun saveMessage(dbo: MessageDbo, fromContactsId: String, toContactsId: String, type: MessageType = MessageType.Send) {
        GlobalScope.launch(Dispatchers.IO) {
            messageDao.insert(dbo)
            val recentChat = if (type == MessageType.Send) dbo.createRecentChatToSend(fromContactsId, toContactsId.toInt())
            else dbo.createRecentChatToReceive(fromContactsId, toContactsId.toInt())
            val old: RecentChatDbo? = recentChatDao.selectByToUserId(recentChat.from_user_id, recentChat.toUserId ?: "")
            if (old != null) {
                recentChat.id = old.id
                recentChat.unReadNum = old.unReadNum
            }
            if (type == MessageType.Receive && recentChat.toUserId != ChatActivity.currentChatFriendId) {
                recentChat.unReadNum = recentChat.unReadNum + 1
            }
            recentChatDao.insert(recentChat)
            withContext(Dispatchers.Main) { notifyRecentChatChanged() }
        }
    }

    /**
     * The server's receipt of a message sent by this user: the message is marked sent. One sent from
     * another phone of this user is not stored here yet, so it is stored now.
     */
    fun <T : Dbo> saveMessageToOtherPhone(packet: MessageSendReceipt, list: MutableList<T>, adapter: RecyclerView.Adapter<*>) {
        GlobalScope.launch(Dispatchers.IO) {
            if (messageDao.updateStatus(packet.messageId, Constants.SendStatus.SUCCESS) == 0) {
                val dbo = packet.toMessageDbo()
                dbo.message_status = Constants.SendStatus.SUCCESS
                messageDao.insert(dbo)
            }
            val recentChat = packet.createRecentChatToReceive()
            val old: RecentChatDbo? = recentChatDao.selectByToUserId(recentChat.from_user_id, recentChat.toUserId ?: "")
            if (old != null) {
                recentChat.id = old.id
                recentChat.unReadNum = old.unReadNum
            }
            recentChatDao.insert(recentChat)
            withContext(Dispatchers.Main) {
                setStatus(list, packet.messageId, Constants.SendStatus.SUCCESS, adapter)
                notifyRecentChatChanged()
            }
        }
    }

    /**
     * Sets the send state of a message, in the database and in the list shown.
     */
    fun <T : Dbo> updateMessageStatus(messageId: String, status: Int, list: MutableList<T>, adapter: RecyclerView.Adapter<*>) {
        GlobalScope.launch(Dispatchers.IO) {
            messageDao.updateStatus(messageId, status)
            recentChatDao.updateStatus(messageId, status)
            withContext(Dispatchers.Main) {
                setStatus(list, messageId, status, adapter)
                notifyRecentChatChanged()
            }
        }
    }

    private fun <T : Dbo> setStatus(list: MutableList<T>, messageId: String?, status: Int, adapter: RecyclerView.Adapter<*>) {
        var changed = false
        for (item in list) {
            if (item.message_id != null && item.message_id == messageId) {
                item.message_status = status
                changed = true
            }
        }
        if (changed) adapter.notifyDataSetChanged()
    }

    /**
     * The messages between the user and a friend, a page at a time: page 1 holds the newest ones.
     * Each page comes oldest first, the order in which the chat shows them.
     */
    suspend fun getMessageBySenderId(userId: String, friendId: String, currentPage: Int, pageSize: Int): List<MessageDbo> {
        return withContext(Dispatchers.IO) {
            val page = messageDao.getMessagePageById(userId, friendId, (currentPage - 1) * pageSize, pageSize)
            page?.filterNotNull()?.reversed() ?: emptyList()
        }
    }

    /**
     * Opening a chat reads its messages: its unread count goes back to 0.
     */
    fun clearUnReadNumWithToSendId(userId: String, friendId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            recentChatDao.updateMessageNumZero(userId, friendId)
            withContext(Dispatchers.Main) { notifyRecentChatChanged() }
        }
    }

    /**
     * The conversations of the current user, newest first.
     */
    fun selectALL(callback: (List<RecentChatDbo>) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val list = recentChatDao.selectALL(currentUserId())?.filterNotNull() ?: emptyList()
            withContext(Dispatchers.Main) { callback(list) }
        }
    }

    /**
     * Deletes a conversation and its messages.
     */
    fun deleteByToUserId(recentChat: RecentChatDbo) {
        GlobalScope.launch(Dispatchers.IO) {
            recentChatDao.deleteByToUserId(recentChat)
            messageDao.deleteByToUserId(recentChat.toUserId, recentChat.from_user_id, recentChat.toUserId ?: "")
        }
    }
}
