/*
 * Writes to logcat under a tag prefixed with GSLB-.
 */
package com.netease.gslb.core.network;

import android.util.Log;

/**
 * Logcat log of one GSLB part.
 */
public final class Logger {

    private final String tag;

    private Logger(String tag) {
        this.tag = "GSLB-" + tag;
    }

    public static Logger getLogger(String name) {
        return new Logger(name);
    }

    public void info(String msg) {
        Log.i(tag, msg);
    }

    public void error(String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.e(tag, String.valueOf(msg));
    }
}
