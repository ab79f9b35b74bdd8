/*
 * Passes boolean reads and writes through to SpUtil, with the caller's key and default.
 */
package com.netease.lottery.util;

/**
 * Older name of {@link SpUtil}.
 */
public final class PreferencesUtil {
    private PreferencesUtil() {
    }

    public static boolean getBoolean(String key, boolean defaultValue) { return SpUtil.getBoolean(key, defaultValue); }

    public static void putBoolean(String key, boolean value) { SpUtil.putBoolean(key, value); }
}
