// Part of the ActiveAndroid stand-in (library not served): lets the query package read tables and rows.
package com.activeandroid;

import android.database.Cursor;

public final class ModelAccess {
    private ModelAccess() {
    }

    public static Cursor query(Class<? extends Model> type, String where, String[] args, String orderBy) {
        return ActiveAndroid.getDatabase().query(Model.tableName(type), null, where, args.length == 0 ? null : args,
                null, null, orderBy);
    }

    public static <T extends Model> T load(Class<T> type, Cursor cursor) {
        return Model.load(type, cursor);
    }
}
