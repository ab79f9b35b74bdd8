/*
 * Sends every level through one write method. It drops messages below the mutable static level,
 * appends any throwable's stack trace, and prints with Log.println. Each short, long and
 * "log"-prefixed name is another entry to that same path at a fixed priority.
 */
package com.netease.lottery.util;

import android.util.Log;

/**
 * The app's log: every level goes to {@link Log} when it is at or above {@link #level}.
 */
public final class LogUtil {
    /** Lowest level written; raise it to silence the log. */
    public static int level = Log.VERBOSE;

    private LogUtil() {
    }

    private static void write(int priority, String tag, Object msg, Throwable t) {
        // Priorities are compared as Log's ints. For example, with level set to Log.WARN, d and i
        // calls print nothing, while e and wtf still print.
        if (priority < level) {
            return;
        }
        // A null message is printed as "null".
        String text = String.valueOf(msg);
        if (t != null) {
            text = text + '\n' + Log.getStackTraceString(t);
        }
        // A null tag is replaced with "LogUtil", so every line still has a tag.
        Log.println(priority, tag == null ? "LogUtil" : tag, text);
    }

    public static void v(String tag, Object msg) { write(Log.VERBOSE, tag, msg, null); }
    public static void verbose(String tag, Object msg) { write(Log.VERBOSE, tag, msg, null); }

    public static void d(String tag, Object msg) { write(Log.DEBUG, tag, msg, null); }
    public static void d(String tag, Object msg, Throwable t) { write(Log.DEBUG, tag, msg, t); }
    /**
     * log, debug and logDebug are all DEBUG, like d.
     */
    public static void log(String tag, Object msg) { write(Log.DEBUG, tag, msg, null); }
    public static void debug(String tag, Object msg) { write(Log.DEBUG, tag, msg, null); }
    public static void logDebug(String tag, Object msg) { write(Log.DEBUG, tag, msg, null); }

    public static void i(String tag, Object msg) { write(Log.INFO, tag, msg, null); }
    public static void info(String tag, Object msg) { write(Log.INFO, tag, msg, null); }

    public static void w(String tag, Object msg) { write(Log.WARN, tag, msg, null); }
    public static void warn(String tag, Object msg) { write(Log.WARN, tag, msg, null); }

    public static void e(String tag, Object msg) { write(Log.ERROR, tag, msg, null); }
    public static void e(String tag, Object msg, Throwable t) { write(Log.ERROR, tag, msg, t); }
    public static void error(String tag, Object msg) { write(Log.ERROR, tag, msg, null); }
    public static void error(String tag, Object msg, Throwable t) { write(Log.ERROR, tag, msg, t); }
    public static void logError(String tag, Object msg) { write(Log.ERROR, tag, msg, null); }
    public static void logError(String tag, Object msg, Throwable t) { write(Log.ERROR, tag, msg, t); }

    /**
     * Goes out at ASSERT priority through println, like every other level.
     */
    public static void wtf(String tag, Object msg) { write(Log.ASSERT, tag, msg, null); }
}
