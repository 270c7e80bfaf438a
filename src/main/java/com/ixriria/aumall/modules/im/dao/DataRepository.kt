/*
 * Builds Room databases on demand and keeps each one in a shared cache keyed by the database
 * class's canonical name, so later calls reuse the same instance. getChatDataBase is the
 * chat-specific entry point and asks for ChatDatabase stored in the file chat.db.
 */
package com.ixriria.aumall.modules.im.dao

import android.text.TextUtils
import androidx.collection.LruCache
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ixriria.aumall.base.MyAumallApp

class DataRepository {

    companion object {
        private var mRoomDatabaseCache: LruCache<String?, Any?>? = null
        /**
         * The cache key is the class alone, so a later call for the same class with a different
         * dbName returns the first-built database. An empty dbName falls back to room.db.
         */
        fun <T : RoomDatabase?> getRoomDatabase(database: Class<T>, dbName: String): T {
            synchronized(this) {
                if (mRoomDatabaseCache == null) {
                    mRoomDatabaseCache = LruCache(60)
                }
            }
            var rd = mRoomDatabaseCache!!.get(database.canonicalName) as T
            if (rd == null) {
                synchronized(this) {
                    rd = mRoomDatabaseCache!!.get(database.canonicalName) as T
                    if (rd == null) {
                        rd = Room.databaseBuilder(
                            MyAumallApp.getApplication(),
                            database,
                            if (TextUtils.isEmpty(dbName)) "room.db" else dbName
                        ).build()
                        mRoomDatabaseCache!!.put(database.canonicalName, rd!!)
                    }
                }
            }
            return rd
        }

        fun getChatDataBase(): ChatDatabase {
            return getRoomDatabase(ChatDatabase::class.java, "chat.db")
        }
    }

}
