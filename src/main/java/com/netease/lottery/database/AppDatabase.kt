/*
 * Declares the app's single Room database, at schema version 6, over five entity tables, and hands
 * out one DAO per table. getAppDatabase builds the instance lazily and keeps it in a volatile
 * companion field, so every later caller shares it. Loader.load opens that same instance on the IO
 * dispatcher ahead of time. The 2→3 step is an explicit migration; version changes with no
 * registered path are handled destructively. Main-thread queries are enabled, so the DAO methods
 * that do not suspend may be called from the UI thread.
 */
package com.netease.lottery.database

import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.db.entity.CompetitionFollowCloseEntity
import com.netease.lottery.app.Lottery
import com.netease.lottery.database.dao.CompetitionFollowCloseDao
import com.netease.lottery.database.dao.CompetitionHeaderRecordDao
import com.netease.lottery.database.dao.GameSplitPopupDao
import com.netease.lottery.database.dao.HideUserDao
import com.netease.lottery.database.dao.ReportEventDao
import com.netease.lottery.database.entity.CompetitionHeaderRecordEntity
import com.netease.lottery.database.entity.GameSplitPopupEntity
import com.netease.lottery.database.entity.HideUserEntity
import com.netease.lottery.database.entity.ReportEventEntity

@Database(
    entities = [
        HideUserEntity::class,
        CompetitionHeaderRecordEntity::class,
        ReportEventEntity::class,
        GameSplitPopupEntity::class,
        CompetitionFollowCloseEntity::class
    ], version = 6
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getHideUserDao(): HideUserDao

    abstract fun getCompetitionHeaderRecordDao(): CompetitionHeaderRecordDao
    abstract fun getReportEventDao(): ReportEventDao

    abstract fun getGameSplitPopupDao(): GameSplitPopupDao

    /**
     * Second name for the same DAO. It adds nothing beyond delegating to getGameSplitPopupDao.
     */
    fun gameSplitPopupDao(): GameSplitPopupDao = getGameSplitPopupDao()

    abstract fun getCompetitionFollowCloseDao(): CompetitionFollowCloseDao

    /** 进入赛事页时先在后台打开数据库 */
    object Loader {
        /**
         * Reading writableDatabase makes Room open the file and run any create or migration work
         * now, on Dispatchers.IO, rather than on whichever thread issues the first query.
         */
        suspend fun load() {
            withContext(Dispatchers.IO) { getAppDatabase(Lottery.getContext()).openHelper.writableDatabase }
        }
    }

    companion object {
        // Singleton prevents multiple instances of database opening at the
        // same time.
        @Volatile
        private var instance: AppDatabase? = null
        /**
         * Adds a nullable liveURL column so version 2 tables match CompetitionHeaderRecordEntity's
         * String? field. Existing rows get NULL.
         */
        private val migration_2_to_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE CompetitionHeaderRecordEntity add liveURL varchar(200)")

            }
        }

        /**
         * The first null check avoids taking the lock once the instance exists. The second check,
         * inside the lock, stops two threads that both saw null from each building a database.
         * applicationContext keeps the singleton from holding an Activity.
         */
        fun getAppDatabase(context: Context): AppDatabase {
            return instance ?: synchronized(this) {
                // fallbackToDestructiveMigration means that when no registered chain of migrations
                // leads from the installed version to 6, Room drops and recreates every table, and
                // stored rows are lost. also publishes the built instance before it is returned.
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "room_database"
                )
                    .addCallback(object : Callback() {
                        // onCreate runs only when the file is first created or rebuilt, and onOpen
                        // runs on every open. Both only log the file path.
                        override fun onCreate(db: SupportSQLiteDatabase) {
                            super.onCreate(db)
                            Log.i("AppDatabase", "onCreate:${db.path}")
                        }

                        override fun onOpen(db: SupportSQLiteDatabase) {
                            super.onOpen(db)
                            Log.i("AppDatabase", "onOpen:${db.path}")
                        }
                    }).fallbackToDestructiveMigration().addMigrations(migration_2_to_3)
                    .allowMainThreadQueries().build().also { instance = it }

            }
        }
    }
}
