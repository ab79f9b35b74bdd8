/*
 * Wires the system-log database into Room: its open helper creates the one log table with an index
 * on timestamp, and its DAO is built on first use and then reused.
 */
package com.netease.hcres.log.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.netease.hcres.database.RoomImpl;
import com.netease.hcres.log.database.entity.HCSystemLogDao;
import com.netease.hcres.log.database.entity.HCSystemLogDaoImpl;

/**
 * The Room implementation of {@link HCSystemLogDatabase} (found by Room under this name).
 */
public final class HCSystemLogDatabase_Impl extends HCSystemLogDatabase {
    /**
     * Stored in the file on creation and compared on every open; changing it makes existing files
     * fail that check.
     */
    private static final String IDENTITY_HASH = "hc_system_log_database_1";
    /**
     * The same list drives dropping, change tracking and clearing, so a new table must be added
     * here too.
     */
    private static final String[] TABLES = {"HCSystemLogEntity"};

    private volatile HCSystemLogDao logDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Version 1; a file stored with another version goes through the configuration's
        // migrations.
        return RoomImpl.openHelper(config, 1, IDENTITY_HASH, TABLES, new String[]{
                "CREATE TABLE IF NOT EXISTS `HCSystemLogEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `timestamp` INTEGER, `bizType` TEXT, `userId` TEXT, `sessionId` TEXT, `deviceId` TEXT, `traceId` TEXT, `levelType` TEXT, `net` TEXT, `channel` TEXT, `sdkVersion` TEXT, `terminal` TEXT, `status` INTEGER NOT NULL, `path` TEXT, `action` TEXT, `request` TEXT, `error` TEXT, `msg` TEXT, `appKey` TEXT, `appVersion` TEXT, `buildVersion` TEXT, `deviceModel` TEXT, `systemVersion` TEXT)",
                "CREATE INDEX IF NOT EXISTS `index_HCSystemLogEntity_timestamp` ON `HCSystemLogEntity` (`timestamp`)"},
                () -> mCallbacks, db -> {
                    // Runs on every open, before the callbacks' onOpen.
                    mDatabase = db;
                    internalInitInvalidationTracker(db);
                });
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        RoomImpl.clearAllTables(this, TABLES);
    }

    @NonNull
    @Override
    public HCSystemLogDao getLogDao() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // recheck inside keeps two threads from building two DAOs.
        if (logDao == null) {
            synchronized (this) {
                if (logDao == null) {
                    logDao = new HCSystemLogDaoImpl(this);
                }
            }
        }
        return logDao;
    }
}
