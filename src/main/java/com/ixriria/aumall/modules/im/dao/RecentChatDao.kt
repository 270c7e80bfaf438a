/*
 * Room access to the recentchat table: inserts that replace on key conflict, deletes and updates
 * by entity, and queries that zero, raise or sum unread counts, change message status and list one
 * user's chats. Rows are matched by the fromUserId and toUserId pair, or by messageId.
 */
package com.ixriria.aumall.modules.im.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Update
import com.ixriria.aumall.modules.im.bean.RecentChatDbo

@Dao
interface RecentChatDao {

    @Insert(onConflict = REPLACE)
    fun insert(recentChat: RecentChatDbo)

    @Delete
    fun deleteByToUserId(recentChat: RecentChatDbo?)


    @Update
    fun update(recentChat: RecentChatDbo)

    @Query("DELETE FROM RECENTCHAT")
    fun deleteAll()

    @Query("UPDATE recentchat SET messageNum = 0 WHERE fromUserId = :fromUserId and toUserId =:toUserId")
    fun updateMessageNumZero(fromUserId: String?, toUserId: String)

    /**
     * Sums messageNum over every row, whatever its fromUserId.
     */
    @Query("SELECT SUM(messageNum) FROM recentchat")
    fun selectTotalUnReadNum(): Int

    // 添加该条聊天的未读数
    @Query("UPDATE recentchat SET messageNum = messageNum + 1 WHERE toUserId = :toUserId")
    fun addUnReadNum(toUserId: String)

    /**
     * Returns the number of rows changed, so 0 means no chat holds that messageId.
     */
    @Query("UPDATE recentchat SET messageStatus = :messageStatus WHERE messageId = :messageId")
    fun updateStatus(messageId: String?, messageStatus: Int): Int

    @Query("UPDATE recentchat SET messageStatus = :messageStatus WHERE fromUserId = :sendId AND toUserId = :receiver")
    fun updateStatus(sendId: String?, receiver: String?, messageStatus: Int): Int

    /**
     * Newest chat first, by descending lastMessageDate.
     */
    @Query("SELECT * FROM recentchat where fromUserId = :fromUserId order by lastMessageDate  DESC  ")
    fun selectALL(fromUserId: String?): List<RecentChatDbo?>?

    @Query("SELECT * FROM recentchat where toUserId = :toUserId and fromUserId =:fromUserId")
    fun selectByToUserId(fromUserId: String?, toUserId: String): RecentChatDbo?

}
