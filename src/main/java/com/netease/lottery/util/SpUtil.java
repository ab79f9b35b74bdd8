/*
 * Reads and writes the app's settings in the private preferences file lottery_sp, fetched through
 * the application context on every call. Typed getters and putters work one key at a time, and
 * several names forward to the same method. The generic put and get choose the stored type from
 * the runtime class of the value or of the default. Every write is applied asynchronously, and a
 * later read in the same process already sees it.
 */
package com.netease.lottery.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.lottery.app.Lottery;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * The app's key-value settings, kept in one SharedPreferences file.
 */
public final class SpUtil {
    public static final String SP_NAME = "lottery_sp";

    private SpUtil() {
    }

    /**
     * Looked up on each call rather than kept in a field; the framework hands back the same
     * instance for the same name.
     */
    private static SharedPreferences sp() {
        return Lottery.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void saveBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        return sp().getInt(key, defaultValue);
    }

    public static int getIntValue(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static void putIntValue(String key, int value) {
        putInt(key, value);
    }

    public static void saveInt(String key, int value) {
        putInt(key, value);
    }

    public static long getLong(String key, long defaultValue) {
        return sp().getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    public static String getStringValue(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void putStringValue(String key, String value) {
        putString(key, value);
    }

    /** A copy of the stored set, so callers may change it. */
    public static Set<String> getStringSet(String key, Set<String> defaultValue) {
        // Passing null rather than the caller's default lets a missing key return that default
        // itself, without a copy.
        Set<String> set = sp().getStringSet(key, null);
        return set == null ? defaultValue : new HashSet<>(set);
    }

    public static void putStringSet(String key, Set<String> value) {
        sp().edit().putStringSet(key, value).apply();
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    /** Stores by the value's type; a collection is stored as a string set. */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Collection) {
            // Items go through String.valueOf, so a list [1, 1, null] becomes the set {"1",
            // "null"}: duplicates merge and order is lost.
            Set<String> set = new HashSet<>();
            for (Object item : (Collection<?>) value) {
                set.add(String.valueOf(item));
            }
            editor.putStringSet(key, set);
        } else if (value == null) {
            // A null value deletes the key instead of storing anything.
            editor.remove(key);
        } else {
            // Strings and every other type land here; a Double such as 2.5 is stored as the string
            // "2.5", not as a number.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /** Reads by the default value's type. */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        SharedPreferences sp = sp();
        // A missing key returns the default at once, even when the default is null.
        if (!sp.contains(key)) {
            return defaultValue;
        }
        try {
            // The branch follows the default's class, not the stored value's: get("k", 0) reads an
            // int.
            if (defaultValue instanceof Boolean) {
                return (T) Boolean.valueOf(sp.getBoolean(key, (Boolean) defaultValue));
            } else if (defaultValue instanceof Integer) {
                return (T) Integer.valueOf(sp.getInt(key, (Integer) defaultValue));
            } else if (defaultValue instanceof Long) {
                return (T) Long.valueOf(sp.getLong(key, (Long) defaultValue));
            } else if (defaultValue instanceof Float) {
                return (T) Float.valueOf(sp.getFloat(key, (Float) defaultValue));
            } else if (defaultValue instanceof Set) {
                return (T) getStringSet(key, (Set<String>) defaultValue);
            }
            // Strings, a null default and any other default class read the stored string, with the
            // default's toString as the fallback.
            return (T) sp.getString(key, defaultValue == null ? null : defaultValue.toString());
        } catch (ClassCastException e) {
            // When the stored type differs, as with an int read through a Boolean default, the
            // default comes back instead of an exception.
            return defaultValue;
        }
    }
}
