/*
 * Builds one Room database holding the ResConfigEntity table and hands it out as a double-checked
 * singleton, so every caller shares the same instance. The companion's instance field is the only
 * state, and getDatabase must run before resConfigDao can be reached.
 */
package com.netease.hcres.offline.database

import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.netease.hcres.offline.database.entity.ResConfigDao
import com.netease.hcres.offline.database.entity.ResConfigEntity

@Database(entities = arrayOf(ResConfigEntity::class), version = 1)
abstract class OfflineResDatabase : RoomDatabase() {

    abstract fun resConfigDao(): ResConfigDao

    companion object {
        /**
         * Filled once inside the synchronized block and read first outside it, so later calls skip
         * the lock.
         */
        private var instance: OfflineResDatabase? = null

        fun getDatabase(context: Context): OfflineResDatabase {
            return instance ?: synchronized(this) {
                instance?.let {
                    it
                } ?: let {
                    // Uses the application context so the singleton does not keep an activity
                    // alive. When the schema version changes, the tables are dropped and recreated
                    // instead of migrated, so stored rows are lost.
                    Room.databaseBuilder(
                        context.applicationContext,
                        OfflineResDatabase::class.java,
                        "offline_res_database"
                    )
                        .addCallback(object : RoomDatabase.Callback() {
                            override fun onCreate(db: SupportSQLiteDatabase) {
                                super.onCreate(db)
                                Log.i("SDKDatabase", "onCreate:${db.path}")
                            }

                            override fun onOpen(db: SupportSQLiteDatabase) {
                                super.onOpen(db)
                                Log.i("SDKDatabase", "onOpen:${db.path}")
                            }
                        })
                        .fallbackToDestructiveMigration()
                        .build()
                        .also { instance = it }
                }
            }
        }
    }
}
