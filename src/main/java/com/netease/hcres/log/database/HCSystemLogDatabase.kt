/*
 * Provides one Room database for stored log entities, built on the first getDatabase call and
 * shared by every later caller. Its callbacks log the database path on create and on open, and a
 * version change without a migration drops and rebuilds the tables, losing stored logs.
 */
package com.netease.hcres.log.database

import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.netease.hcres.log.database.entity.HCSystemLogDao
import com.netease.hcres.log.database.entity.HCSystemLogEntity

@Database(entities = [HCSystemLogEntity::class], version = 1)
abstract class HCSystemLogDatabase: RoomDatabase() {
    abstract fun getLogDao(): HCSystemLogDao

    companion object {
        private var INSTANCE: HCSystemLogDatabase? = null

        fun getDatabase(context: Context): HCSystemLogDatabase {
            // INSTANCE is checked again inside the lock so two threads that both passed the first
            // check build only one database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: run {
                    Room.databaseBuilder(
                        context.applicationContext,
                        HCSystemLogDatabase::class.java,
                        "hc_system_log_database"
                    ).addCallback(object : Callback() {
                        override fun onCreate(db: SupportSQLiteDatabase) {
                            super.onCreate(db)
                            Log.i("SDKDatabase", "onCreate:${db.path}")
                        }

                        override fun onOpen(db: SupportSQLiteDatabase) {
                            super.onOpen(db)
                            Log.i("SDKDatabase", "onOpen:${db.path}")
                        }
                    }).fallbackToDestructiveMigration().build().also { INSTANCE = it }
                }
            }
        }
    }
}
