/*
 * Passes string-set reads and writes through to SpUtil, with the caller's key and default set.
 */
package com.netease.lottery.util;

import java.util.Set;

/**
 * Older name of {@link SpUtil}.
 */
public final class PrefsUtil {
    private PrefsUtil() {
    }

    public static Set<String> getStringSet(String key, Set<String> defaultValue) { return SpUtil.getStringSet(key, defaultValue); }

    public static void putStringSet(String key, Set<String> value) { SpUtil.putStringSet(key, value); }
}
