// Stand-in for ActiveAndroid's Model (library not served): a row of the table named by @Table, its @Column
// fields stored and loaded through SQLite with bound values; getId() is the row id once saved.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public abstract class Model {
    private Long mId;

    public final Long getId() {
        return mId;
    }

    /** Inserts the row, or updates it when it was saved or loaded before; returns the row id (-1 on failure). */
    public final Long save() {
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(getClass())) {
                put(values, columnName(f), f.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String table = tableName(getClass());
        if (mId == null) {
            mId = ActiveAndroid.getDatabase().insert(table, null, values);
        } else {
            ActiveAndroid.getDatabase().update(table, values, "Id=?", new String[]{String.valueOf(mId)});
        }
        return mId;
    }

    static String tableName(Class<?> type) {
        Table t = type.getAnnotation(Table.class);
        return t != null ? t.name() : type.getSimpleName();
    }

    static String columnName(Field f) {
        return f.getAnnotation(Column.class).name();
    }

    static List<Field> columns(Class<?> type) {
        List<Field> out = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(Column.class) && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    out.add(f);
                }
            }
        }
        return out;
    }

    static String sqlType(Class<?> t) {
        if (t == String.class || t == Character.class || t == char.class) {
            return "TEXT";
        }
        if (t == Double.class || t == double.class || t == Float.class || t == float.class) {
            return "REAL";
        }
        if (t == byte[].class) {
            return "BLOB";
        }
        return "INTEGER";
    }

    private static void put(ContentValues v, String key, Object value) {
        if (value == null) {
            v.putNull(key);
        } else if (value instanceof Boolean) {
            v.put(key, (Boolean) value ? 1 : 0);
        } else if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            v.put(key, ((Number) value).longValue());
        } else if (value instanceof Double || value instanceof Float) {
            v.put(key, ((Number) value).doubleValue());
        } else if (value instanceof byte[]) {
            v.put(key, (byte[]) value);
        } else {
            // A field of any type not handled above, such as a related Model, is written as its
            // toString() text and never read back by load, whereas ActiveAndroid stores a related
            // model as its row id and loads it again.
            v.put(key, value.toString());
        }
    }

    /** Builds a model of type from the current row of cursor. */
    static <T extends Model> T load(Class<T> type, Cursor cursor) {
        try {
            Constructor<T> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            T model = ctor.newInstance();
            ((Model) model).mId = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
            for (Field f : columns(type)) {
                int i = cursor.getColumnIndex(columnName(f));
                if (i < 0) {
                    continue;
                }
                Class<?> t = f.getType();
                if (cursor.isNull(i)) {
                    if (!t.isPrimitive()) {
                        f.set(model, null);
                    }
                } else if (t == String.class) {
                    f.set(model, cursor.getString(i));
                } else if (t == Long.class || t == long.class) {
                    f.set(model, cursor.getLong(i));
                } else if (t == Integer.class || t == int.class) {
                    f.set(model, cursor.getInt(i));
                } else if (t == Short.class || t == short.class) {
                    f.set(model, cursor.getShort(i));
                } else if (t == Byte.class || t == byte.class) {
                    f.set(model, (byte) cursor.getInt(i));
                } else if (t == Boolean.class || t == boolean.class) {
                    f.set(model, cursor.getInt(i) != 0);
                } else if (t == Double.class || t == double.class) {
                    f.set(model, cursor.getDouble(i));
                } else if (t == Float.class || t == float.class) {
                    f.set(model, cursor.getFloat(i));
                } else if (t == Character.class || t == char.class) {
                    String s = cursor.getString(i);
                    f.set(model, s.isEmpty() ? '\0' : s.charAt(0));
                } else if (t == byte[].class) {
                    f.set(model, cursor.getBlob(i));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
