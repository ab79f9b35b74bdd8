/*
 * Opens a separate SQLite file for each SDK name at schema version 1 and creates the log table the
 * first time that file is opened.
 */
package com.netease.urs.modules.sdklog;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SDK's event log table: one row per entry, with its upload attempts.
 */
class LogDatabaseHelper extends SQLiteOpenHelper {

    LogDatabaseHelper(Context context, String sdkName) {
        super(context, "urs_sdk_log_" + sdkName + ".db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // log_id is assigned by SQLite, and upload_count starts at 0 for each new row unless a
        // value is given.
        db.execSQL("create table if not exists log (log_id integer primary key autoincrement, "
                + "log_json text, log_time integer, upload_count integer default 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
