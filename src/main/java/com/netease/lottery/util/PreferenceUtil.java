/*
 * Passes boolean and long reads and writes through to SpUtil, with the caller's key and default.
 */
package com.netease.lottery.util;

/**
 * Older name of {@link SpUtil}.
 */
public final class PreferenceUtil {
    private PreferenceUtil() {
    }

    public static boolean getBoolean(String key, boolean defaultValue) { return SpUtil.getBoolean(key, defaultValue); }

    public static void putBoolean(String key, boolean value) { SpUtil.putBoolean(key, value); }

    public static long getLong(String key, long defaultValue) { return SpUtil.getLong(key, defaultValue); }

    public static void putLong(String key, long value) { SpUtil.putLong(key, value); }
}
