/*
 * Static logging calls for the library's own messages, each forwarded to one shared NLogger
 * created with the name "NExtension"; showLog() passes on that logger's answer.
 */
package com.netease.android.extension.util;

import com.netease.android.extension.log.NLogger;

/**
 * Log of the extension library itself.
 */
public class ELog {

    private static final NLogger LOGGER = new NLogger("NExtension", false);

    public static boolean showLog() {
        return LOGGER.showLog();
    }

    public static void i(String msg) {
        LOGGER.i(msg);
    }

    public static void e(String msg, Throwable tr) {
        LOGGER.e(msg, tr);
    }
}
