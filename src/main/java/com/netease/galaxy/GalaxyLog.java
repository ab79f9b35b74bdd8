/*
 * Routes error and info messages to a replaceable `ResultCallback`, but only while debug is on,
 * which defaults to off. The default logger is a `ReportEnabledProvider`. `setLogger` ignores
 * null, so `logger` always refers to a callback.
 */
package com.netease.galaxy;

import app.crypto.ResultCallback;

public class GalaxyLog {

    /**
     * False until `setDebug(true)`, so by default every log call is dropped.
     */
    private static boolean debugEnabled;
    private static final ResultCallback defaultLogger = new ReportEnabledProvider();
    private static ResultCallback logger = defaultLogger;

    static void setDebug(boolean enable) {
        debugEnabled = enable;
    }

    public static void logError(String message) {
        if (debugEnabled) {
            logger.e("NETEASE GALAXY", message);
        }
    }

    public static void logErrorWithTag(String tag, String message) {
        if (debugEnabled) {
            logger.e(tag, message);
        }
    }

    public static void logInfo(String message) {
        if (debugEnabled) {
            logger.i("NETEASE GALAXY", message);
        }
    }

    public static void logInfoWithTag(String tag, String message) {
        if (debugEnabled) {
            logger.i(tag, message);
        }
    }

    static void setLogger(ResultCallback customLogger) {
        if (customLogger == null) {
            return;
        }
        logger = customLogger;
    }
}
