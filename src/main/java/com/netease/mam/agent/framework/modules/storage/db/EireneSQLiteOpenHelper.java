/*
 * SQLite open helper that hands schema work to the storage managers it is given. When the database
 * is first created, each manager creates its tables. On a version change, each manager drops and
 * recreates its tables, so stored rows are discarded. Both steps run inside one transaction, so an
 * exception from any manager skips setTransactionSuccessful and rolls back the whole step.
 */
package com.netease.mam.agent.framework.modules.storage.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.netease.mam.agent.util.AgentLog;

import java.util.List;

/**
 * 本地化存储的数据库帮助类，在数据库创建与升级时，由各个存储提供者建表或删表重建
 */
public class EireneSQLiteOpenHelper extends SQLiteOpenHelper {

    /**
     * Raising this number sends existing databases through onUpgrade on their next open, which
     * wipes every manager's tables.
     */
    private static final int LATEST_VERSION = 1002;
    private List<StorageDatabaseManager> storageDatabaseManagers;

    public EireneSQLiteOpenHelper(Context context, String databaseName,
                                  List<StorageDatabaseManager> storageDatabaseManagers) {
        super(context, databaseName, null, LATEST_VERSION);
        this.storageDatabaseManagers = storageDatabaseManagers;
        if (AgentLog.LOG.isDebugEnabled()) {
            AgentLog.LOG.debug("[EireneSQLiteOpenHelper]databaseName: " + databaseName);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (AgentLog.LOG.isDebugEnabled()) {
            AgentLog.LOG.debug("[EireneSQLiteOpenHelper]onCreate");
        }
        try {
            db.beginTransaction();

            // A null list creates no tables and leaves an empty database.
            if (storageDatabaseManagers != null) {
                for (StorageDatabaseManager storageDatabaseManager :
                        storageDatabaseManagers) {
                    storageDatabaseManager.createTable(db);
                }
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (AgentLog.LOG.isDebugEnabled()) {
            AgentLog.LOG.debug("[EireneSQLiteOpenHelper]onUpgrade");
        }
        try {
            db.beginTransaction();

            if (storageDatabaseManagers != null) {
                for (StorageDatabaseManager storageDatabaseManager :
                        storageDatabaseManagers) {
                    // Drop comes before create for each manager, so a manager's createTable always
                    // runs against a schema with that manager's old tables removed.
                    storageDatabaseManager.dropTable(db);
                    storageDatabaseManager.createTable(db);
                }
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
