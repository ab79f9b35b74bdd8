/*
 * Writes the push service's log to logcat only when the message's level is at or above the current
 * level. The default is INFO, so d calls print nothing until setLevel(Log.DEBUG) or lower.
 */
package com.netease.pushservice.utils;

import android.util.Log;

/**
 * Logcat log of the push service, filtered by level (android.util.Log levels).
 */
public final class LogUtil {

    /**
     * Volatile so that a level set on one thread is seen by logging on the others.
     */
    private static volatile int level = Log.INFO;

    public static String makeLogTag(Class<?> cls) {
        // For example, Utils.class gives "PushService_Utils".
        return "PushService_" + cls.getSimpleName();
    }

    public static void setLevel(int newLevel) {
        level = newLevel;
    }

    public static void d(String tag, String msg) {
        if (level <= Log.DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (level <= Log.DEBUG) {
            Log.d(tag, msg, tr);
        }
    }

    public static void i(String tag, String msg) {
        if (level <= Log.INFO) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        // With the level set above Log.ERROR, even errors are dropped.
        if (level <= Log.ERROR) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (level <= Log.ERROR) {
            Log.e(tag, msg, tr);
        }
    }
}
