package com.netease.android.extension.log;

import android.util.Log;

/**
 * Logcat logger with a fixed tag; callers check showLog() before building a message.
 */
public class NLogger {

    private final String tag;
    private final boolean showLog;

    public NLogger(String tag, boolean showLog) {
        this.tag = tag;
        this.showLog = showLog;
    }

    public boolean showLog() {
        return showLog;
    }

    public void i(String msg) {
        if (showLog) {
            Log.i(tag, msg);
        }
    }

    public void e(String msg) {
        Log.e(tag, msg);
    }

    public void e(String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
