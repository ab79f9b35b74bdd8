/*
 * Builds a Room open helper from a database's table names and CREATE statements, and clears those
 * tables; the database classes shown here pass their own lists to both. The helper's delegate runs
 * the statements when the file is first created and drops every listed table on a destructive
 * migration. On every open it first hands the database to the caller and then runs the database's
 * callbacks.
 */
package com.netease.hcres.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * What the Room implementations of the tree's databases share (Room's annotation processor is not run in this
 * build): the open helper that creates, drops and opens their tables, and clearing them.
 */
public final class RoomImpl {
    private RoomImpl() {
    }

    /**
     * @param callbacks the database's callbacks (its mCallbacks)
     * @param opened    sets the opened database on the RoomDatabase and starts its invalidation tracker
     */
    public static SupportSQLiteOpenHelper openHelper(DatabaseConfiguration config, int version, String identityHash,
            String[] tables, String[] createStatements, Supplier<List<? extends RoomDatabase.Callback>> callbacks,
            Consumer<SupportSQLiteDatabase> opened) {
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(version) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // Statements run in array order, so a table must come before any index on it.
                for (String sql : createStatements) {
                    db.execSQL(sql);
                }
                // Writing the identity hash into the file lets RoomOpenHelper check on later opens
                // that the file matches this schema.
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(identityHash));
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                for (String table : tables) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                // Callbacks hear of the destructive migration only after every table is gone.
                each(callbacks, c -> c.onDestructiveMigration(db));
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                each(callbacks, c -> c.onCreate(db));
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // The caller's database field is set before any callback's onOpen runs.
                opened.accept(db);
                each(callbacks, c -> c.onOpen(db));
            }
        };
        // The identity hash is given as both the current and the legacy hash, so only that one
        // string is accepted.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, delegate, identityHash, identityHash);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    private static void each(Supplier<List<? extends RoomDatabase.Callback>> callbacks, Consumer<RoomDatabase.Callback> action) {
        // The list is read at each call, and a null list means there are no callbacks.
        List<? extends RoomDatabase.Callback> list = callbacks.get();
        if (list != null) {
            for (RoomDatabase.Callback callback : list) {
                action.accept(callback);
            }
        }
    }

    /** Deletes every row of the tables, then checkpoints and compacts the file. */
    public static void clearAllTables(RoomDatabase database, String... tables) {
        // Room rejects this call on the main thread unless main-thread queries were allowed.
        database.assertNotMainThread();
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        try {
            // All deletes share one transaction, so one failing delete rolls back the others.
            database.beginTransaction();
            for (String table : tables) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // This sits in finally, so the checkpoint runs even after a failed delete; the cursor
            // is closed at once because only the side effect matters.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while the caller still has
            // one open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}
