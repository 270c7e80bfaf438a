package com.ixriria.aumall.modules.im.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import com.ixriria.aumall.modules.im.bean.MessageDbo

@Dao
interface MessageDao {

    /**
     * REPLACE overwrites a row with the same primary key instead of failing.
     */
    @Insert(onConflict = REPLACE)
    fun insert(message: MessageDbo)

    @Delete
    fun delete(message: MessageDbo?)

    @Query("DELETE FROM message")
    fun deleteAll()

    /**
     * Returns the number of rows changed, which is 0 when no message has this id.
     */
    @Query("UPDATE message SET sendStatus = :sendStatus  WHERE messageId = :messageId ")
    fun updateStatus(messageId: String?, sendStatus: Int): Int


    /**
     * The messages between senderId and receiverId. LIMIT start,pageSize skips start rows and returns
     * up to pageSize. For example, start 20 and pageSize 20 gives rows 21 to 40 in messageId order.
     */
    @Query("SELECT * FROM message where (receiverId = :userId or sendId =:userId) and ((sendId = :senderId and receiverId = :receiverId) or (sendId = :receiverId and receiverId = :senderId)) order by messageId  limit :start,:pageSize  ")
    fun getMessageBySenderId(userId: String?,senderId:String,receiverId:String,start:Int,pageSize:Int): List<MessageDbo?>?

    /**
     * The messages between senderId and receiverId, a page at a time, the last stored first.
     */
    @Query("SELECT * FROM message where (sendId = :senderId and receiverId = :receiverId) or (sendId = :receiverId and receiverId = :senderId) order by id desc limit :start,:pageSize")
    fun getMessagePageById(senderId: String, receiverId: String, start: Int, pageSize: Int): List<MessageDbo?>?

    @Query("SELECT * FROM message where messageId = :messageId")
    fun selectMessageDboWithMessageId(messageId: String?): MessageDbo

    @Query("DELETE FROM message where sendId = :userId or receiverId =:userId or (sendId= :senderId and receiverId= :receiverId) or (sendId= :receiverId and receiverId= :senderId) ")
    fun deleteByToUserId(userId: String?, senderId: String,receiverId:String)

}
