// Stand-in for ActiveAndroid's From (library not served): the WHERE (with bound arguments) and ORDER BY of a
// Select, run against the model's table.
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.Model;
import com.activeandroid.ModelAccess;

import java.util.ArrayList;
import java.util.List;

public final class From {
    private final Class<? extends Model> type;
    private String where;
    private final List<String> args = new ArrayList<>();
    private String orderBy;

    From(Class<? extends Model> type) {
        this.type = type;
    }

    public From where(String clause) {
        where = where == null ? "(" + clause + ")" : where + " AND (" + clause + ")";
        return this;
    }

    public From where(String clause, Object... arguments) {
        where(clause);
        for (Object a : arguments) {
            args.add(a == null ? null : a instanceof Boolean ? ((Boolean) a ? "1" : "0") : a.toString());
        }
        return this;
    }

    public From orderBy(String order) {
        orderBy = order;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        List<T> out = new ArrayList<>();
        Cursor c = ModelAccess.query(type, where, args.toArray(new String[0]), orderBy);
        try {
            while (c.moveToNext()) {
                out.add((T) ModelAccess.load(type, c));
            }
        } finally {
            c.close();
        }
        return out;
    }

    /**
     * This stub runs the full query and keeps the first row, whereas ActiveAndroid's executeSingle
     * adds LIMIT 1 to the query.
     */
    public <T extends Model> T executeSingle() {
        List<T> list = execute();
        return list.isEmpty() ? null : list.get(0);
    }
}
