/*
 * Reads and writes strings in one private preferences file, NAME. The file is fetched from the
 * agent's application context on every call, so that context must be available before any of these
 * methods runs.
 */
package com.netease.mam.agent.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The agent's own preferences, shared by all its modules.
 */
public final class SharePreferenceHelper {

    private static final String NAME = "mam_agent_global";

    private static SharedPreferences prefs() {
        return MamAgentUtil.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getGlobalString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putGlobalString(String key, String value) {
        // apply writes to disk in the background, but a following getGlobalString already sees the
        // new value.
        prefs().edit().putString(key, value).apply();
    }
}
