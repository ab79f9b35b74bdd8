/*
 * Opens the app's SQLite database with Room and serves its DAOs. createOpenHelper passes schema
 * version 6, an identity value, the table names and one CREATE statement per table to
 * RoomImpl.openHelper. The open callback of that helper stores the opened database and starts the
 * invalidation tracker on it. The TABLES array is shared by the helper, the tracker and
 * clearAllTables. Each DAO getter builds its implementation on first use and then returns that
 * same instance for this database object.
 */
package com.netease.lottery.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.netease.hcres.database.RoomImpl;
import com.netease.lottery.database.dao.CompetitionFollowCloseDao;
import com.netease.lottery.database.dao.CompetitionFollowCloseDaoImpl;
import com.netease.lottery.database.dao.CompetitionHeaderRecordDao;
import com.netease.lottery.database.dao.CompetitionHeaderRecordDaoImpl;
import com.netease.lottery.database.dao.GameSplitPopupDao;
import com.netease.lottery.database.dao.GameSplitPopupDao2;
import com.netease.lottery.database.dao.HideUserDao;
import com.netease.lottery.database.dao.HideUserDao2;
import com.netease.lottery.database.dao.ReportEventDao;
import com.netease.lottery.database.dao.ReportEventDao2;

/**
 * The Room implementation of {@link AppDatabase} (found by Room under this name): the tables of
 * its entities and the DAO implementations of the dao package.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Handed to RoomImpl.openHelper together with schema version 6.
     */
    private static final String IDENTITY_HASH = "lottery_app_database_6";
    /**
     * Holds one name for each CREATE statement in createOpenHelper, in the same order. A table
     * left out here is not passed to the tracker or to clearAllTables.
     */
    private static final String[] TABLES = {"HideUserEntity", "CompetitionHeaderRecordEntity",
            "ReportEventEntity", "GameSplitPopupEntity", "CompetitionFollowCloseEntity"};

    /**
     * The DAO fields are volatile so that a DAO written inside the synchronized block is seen
     * whole by a thread reading it in the unlocked null check.
     */
    private volatile HideUserDao hideUserDao;
    private volatile CompetitionHeaderRecordDao competitionHeaderRecordDao;
    private volatile ReportEventDao reportEventDao;
    private volatile GameSplitPopupDao gameSplitPopupDao;
    private volatile CompetitionFollowCloseDao competitionFollowCloseDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // IF NOT EXISTS lets these statements run against a file that already has the tables.
        // HideUserEntity allows one row per (match_id, user_id) pair. GameSplitPopupEntity is
        // keyed by voteId alone, so a second userId for the same vote maps to the same key.
        return RoomImpl.openHelper(config, 6, IDENTITY_HASH, TABLES, new String[]{
                "CREATE TABLE IF NOT EXISTS `HideUserEntity` (`match_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `time_stamp` INTEGER NOT NULL, `refreshId` TEXT, PRIMARY KEY(`match_id`, `user_id`))",
                "CREATE TABLE IF NOT EXISTS `CompetitionHeaderRecordEntity` (`matchId` INTEGER NOT NULL, `pageState` INTEGER NOT NULL, `liveURL` TEXT, `timestamp` INTEGER NOT NULL, `refreshId` TEXT, PRIMARY KEY(`matchId`))",
                "CREATE TABLE IF NOT EXISTS `ReportEventEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sessionId` TEXT, `total` INTEGER, `type` TEXT, `event` TEXT, `data` TEXT, `timestamp` INTEGER NOT NULL)",
                "CREATE TABLE IF NOT EXISTS `GameSplitPopupEntity` (`voteId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `isShowPopup` INTEGER, `refreshId` TEXT, PRIMARY KEY(`voteId`))",
                "CREATE TABLE IF NOT EXISTS `CompetitionFollowCloseEntity` (`matchId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`matchId`))"},
                () -> mCallbacks, db -> {
                    // This runs once the helper has a database: the database is kept in mDatabase
                    // and the same instance goes to the invalidation tracker.
                    mDatabase = db;
                    internalInitInvalidationTracker(db);
                });
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The tracker watches exactly the names in TABLES.
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        // Clears the same set of tables the tracker watches.
        RoomImpl.clearAllTables(this, TABLES);
    }

    @NonNull
    @Override
    public HideUserDao getHideUserDao() {
        // The unlocked check avoids taking the lock once the DAO exists. The second check inside
        // the lock stops two threads that both saw null from creating two instances. The four
        // getters below follow the same pattern.
        if (hideUserDao == null) {
            synchronized (this) {
                if (hideUserDao == null) {
                    // HideUserDao2 is the HideUserDao implementation this database hands out.
                    hideUserDao = new HideUserDao2(this);
                }
            }
        }
        return hideUserDao;
    }

    @NonNull
    @Override
    public CompetitionHeaderRecordDao getCompetitionHeaderRecordDao() {
        if (competitionHeaderRecordDao == null) {
            synchronized (this) {
                if (competitionHeaderRecordDao == null) {
                    competitionHeaderRecordDao = new CompetitionHeaderRecordDaoImpl(this);
                }
            }
        }
        return competitionHeaderRecordDao;
    }

    @NonNull
    @Override
    public ReportEventDao getReportEventDao() {
        if (reportEventDao == null) {
            synchronized (this) {
                if (reportEventDao == null) {
                    // ReportEventDao2 is the ReportEventDao implementation returned here.
                    reportEventDao = new ReportEventDao2(this);
                }
            }
        }
        return reportEventDao;
    }

    @NonNull
    @Override
    public GameSplitPopupDao getGameSplitPopupDao() {
        if (gameSplitPopupDao == null) {
            synchronized (this) {
                if (gameSplitPopupDao == null) {
                    // GameSplitPopupDao2 is the GameSplitPopupDao implementation returned here.
                    gameSplitPopupDao = new GameSplitPopupDao2(this);
                }
            }
        }
        return gameSplitPopupDao;
    }

    @NonNull
    @Override
    public CompetitionFollowCloseDao getCompetitionFollowCloseDao() {
        if (competitionFollowCloseDao == null) {
            synchronized (this) {
                if (competitionFollowCloseDao == null) {
                    competitionFollowCloseDao = new CompetitionFollowCloseDaoImpl(this);
                }
            }
        }
        return competitionFollowCloseDao;
    }
}
