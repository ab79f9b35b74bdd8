// Stand-in for ActiveAndroid (library not served): opens the SQLite database of a Configuration and keeps one
// table per model class (created, or widened by new columns on a version change).
package com.activeandroid;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public final class ActiveAndroid {
    private static SQLiteOpenHelper helper;

    private ActiveAndroid() {
    }

    public static synchronized void initialize(final Configuration config) {
        if (helper != null) {
            helper.close();
        }
        helper = new SQLiteOpenHelper(config.context, config.databaseName, null, config.databaseVersion) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createTables(db, config);
            }

            // On a version change this stub re-runs the same table creation, which also adds any
            // missing column with ALTER TABLE; ActiveAndroid instead creates missing tables and
            // runs the numbered SQL migration scripts from the app's assets, and adds no columns
            // by itself.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                createTables(db, config);
            }
        };
    }

    static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            throw new IllegalStateException("ActiveAndroid.initialize was not called");
        }
        return helper.getWritableDatabase();
    }

    private static void createTables(SQLiteDatabase db, Configuration config) {
        for (Class<? extends Model> type : config.modelClasses) {
            String table = Model.tableName(type);
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                    .append(" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : Model.columns(type)) {
                sql.append(", ").append(Model.columnName(f)).append(' ').append(Model.sqlType(f.getType()));
            }
            db.execSQL(sql.append(')').toString());
            Set<String> existing = new HashSet<>();
            Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null);
            try {
                while (c.moveToNext()) {
                    existing.add(c.getString(c.getColumnIndexOrThrow("name")));
                }
            } finally {
                c.close();
            }
            for (Field f : Model.columns(type)) {
                if (!existing.contains(Model.columnName(f))) {
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + Model.columnName(f) + ' ' + Model.sqlType(f.getType()));
                }
            }
        }
    }
}
