/*
 * Wires the offline-resource database into Room with one table keyed by name; its DAO is built
 * once on first use.
 */
package com.netease.hcres.offline.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.netease.hcres.database.RoomImpl;
import com.netease.hcres.offline.database.entity.ResConfigDao;
import com.netease.hcres.offline.database.entity.ResConfigDao_Impl;

/**
 * The Room implementation of {@link OfflineResDatabase} (found by Room under this name).
 */
public final class OfflineResDatabase_Impl extends OfflineResDatabase {
    /**
     * Written into new files and checked on each open; a changed value rejects existing files.
     */
    private static final String IDENTITY_HASH = "offline_res_database_1";
    /**
     * Used for dropping, change tracking and clearing alike.
     */
    private static final String[] TABLES = {"ResConfigEntity"};

    private volatile ResConfigDao resConfigDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // name is the primary key, so the DAO's INSERT OR REPLACE overwrites rows by name.
        return RoomImpl.openHelper(config, 1, IDENTITY_HASH, TABLES, new String[]{
                "CREATE TABLE IF NOT EXISTS `ResConfigEntity` (`name` TEXT NOT NULL, `md5` TEXT, `url` TEXT, `zipUrl` TEXT, `type` TEXT, `timing` TEXT, `extra` TEXT, PRIMARY KEY(`name`))"},
                () -> mCallbacks, db -> {
                    // Runs on every open, before the database's onOpen callbacks.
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
    public ResConfigDao resConfigDao() {
        // Double-checked locking on the volatile field builds at most one DAO across threads.
        if (resConfigDao == null) {
            synchronized (this) {
                if (resConfigDao == null) {
                    resConfigDao = new ResConfigDao_Impl(this);
                }
            }
        }
        return resConfigDao;
    }
}
