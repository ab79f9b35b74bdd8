/*
 * Forwards boolean and long reads and writes unchanged to SpUtil, so they share its single
 * preferences file and keys.
 */
package com.netease.lottery.util;

/**
 * Older name of {@link SpUtil}.
 */
public final class SharedPrefsUtil {
    private SharedPrefsUtil() {
    }

    public static boolean getBoolean(String key, boolean defaultValue) { return SpUtil.getBoolean(key, defaultValue); }

    public static void putBoolean(String key, boolean value) { SpUtil.putBoolean(key, value); }

    public static void putLong(String key, long value) { SpUtil.putLong(key, value); }
}
