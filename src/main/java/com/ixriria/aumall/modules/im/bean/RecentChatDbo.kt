/*
 * Holds one conversation-list entry in the Room recentchat table: the peer's id, name, member type
 * and avatar, plus the last message's text, id, time and status, and an unread count.
 */
package com.ixriria.aumall.modules.im.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixriria.aumall.modules.im.Constants

@Entity(tableName = "recentchat")
class RecentChatDbo(
    @ColumnInfo(name = "fromUserId")
    val from_user_id: String,
    val toUserId: String?,
    var toUserName: String?,
    var toUserVipClazz: String?,
    var toUserHeadIco: String?,
    @ColumnInfo(name = "lastMessageDate")
    var time: String?,
    @ColumnInfo(name = "messageStatus")
    override var message_status: Int? = Constants.SendStatus.SENDING,
    var messageContent: String?,
    @ColumnInfo(name = "messageId")
    override var message_id: String?,
    @ColumnInfo(name = "messageNum")
    var unReadNum: Int,
    var fromContactsId: String,
    var toContactsId: Int = 0
) : Dbo {
    /**
     * Generated on insert and 0 until the row is saved.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    override fun toString(): String {
        return "RecentChatDbo(from_user_id='$from_user_id', toUserId=$toUserId, toUserName=$toUserName, toUserVipClazz=$toUserVipClazz, toUserHeadIco=$toUserHeadIco, " +
                "time=$time, message_status=$message_status, messageContent=$messageContent, message_id=$message_id, unReadNum=$unReadNum, fromContactsId='$fromContactsId', toContactsId=$toContactsId, id=$id)"
    }

    /**
     * Equality and hashCode use only id. Two entries with the same id match even if other fields
     * differ, and any two unsaved entries (id 0) are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RecentChatDbo

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id
    }

}
