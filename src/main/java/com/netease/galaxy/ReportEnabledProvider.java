/*
 * Forwards each error and info message with its tag straight to android.util.Log, with no
 * filtering or formatting.
 */
package com.netease.galaxy;

import android.util.Log;

import app.crypto.ResultCallback;

/**
 * The default log output of GalaxyLog: logcat.
 */
class ReportEnabledProvider implements ResultCallback {

    @Override
    public void e(String tag, String message) {
        Log.e(tag, message);
    }

    @Override
    public void i(String tag, String message) {
        Log.i(tag, message);
    }
}
