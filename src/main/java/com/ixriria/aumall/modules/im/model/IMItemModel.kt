/*
 * Holds what a recent-chat row shows: friend id, avatar path, name, vip class, unread count, time
 * and preview text.
 */
package com.ixriria.aumall.modules.im.model

import com.ixriria.aumall.modules.im.bean.RecentChatDbo

import java.io.Serializable

class IMItemModel(
    val friendId: String,
    val headPath: String,
    val userName: String,
    val vipClazz: String,
    val messageNum: Int,
    val showTime: String,
    val showContent: String
) : Serializable {
    companion object {
        /**
         * Copies fields from a RecentChatDbo; each !! throws NullPointerException if that field is
         * null, so toUserId, toUserHeadIco, toUserName, toUserVipClazz and time must all be set.
         */
        fun createItemModelWithRecentChat(recentChat: RecentChatDbo): IMItemModel {
            val friendId = recentChat.toUserId!!
            val headPath = recentChat.toUserHeadIco!!
            val userName = recentChat.toUserName!!
            val vipClazz = recentChat.toUserVipClazz!!
            val messageNum = recentChat.unReadNum
            val showTime = recentChat.time!!
            // The preview text is always left empty here.
            val showContent = ""
            return IMItemModel(friendId, headPath, userName, vipClazz, messageNum, showTime, showContent)
        }
    }

}
