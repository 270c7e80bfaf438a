/*
 * Room database holding the recent-chat and message tables at schema version 2, with one DAO per
 * table and no exported schema file.
 */
package com.ixriria.aumall.modules.im.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import com.ixriria.aumall.modules.im.bean.MessageDbo
import com.ixriria.aumall.modules.im.bean.RecentChatDbo

@Database(entities = [RecentChatDbo::class, MessageDbo::class], version = 2, exportSchema = false)
abstract class ChatDatabase : RoomDatabase() {
    abstract fun recentChatDao(): RecentChatDao
    abstract fun messageDao(): MessageDao
}
