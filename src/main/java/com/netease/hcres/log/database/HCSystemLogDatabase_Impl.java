package com.netease.hcres.log.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.netease.hcres.log.database.entity.HCSystemLogDao;
import com.netease.hcres.log.database.entity.HCSystemLogDaoImpl;

/**
 * The Room implementation of {@link HCSystemLogDatabase} (found by Room under this name).
 */
public final class HCSystemLogDatabase_Impl extends HCSystemLogDatabase {
    private static final String IDENTITY_HASH = "hc_system_log_database_1";
    private static final String TABLE = "HCSystemLogEntity";

    private volatile HCSystemLogDao logDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `HCSystemLogEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `timestamp` INTEGER, `bizType` TEXT, `userId` TEXT, `sessionId` TEXT, `deviceId` TEXT, `traceId` TEXT, `levelType` TEXT, `net` TEXT, `channel` TEXT, `sdkVersion` TEXT, `terminal` TEXT, `status` INTEGER NOT NULL, `path` TEXT, `action` TEXT, `request` TEXT, `error` TEXT, `msg` TEXT, `appKey` TEXT, `appVersion` TEXT, `buildVersion` TEXT, `deviceModel` TEXT, `systemVersion` TEXT)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_HCSystemLogEntity_timestamp` ON `HCSystemLogEntity` (`timestamp`)");
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `" + TABLE + "`");
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }
        };
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, delegate, IDENTITY_HASH, IDENTITY_HASH);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, TABLE);
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `" + TABLE + "`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @NonNull
    @Override
    public HCSystemLogDao getLogDao() {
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
