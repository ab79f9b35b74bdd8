/*
 * Thin wrappers over android.util.Log, plus a helper that renders a throwable's stack trace as
 * text.
 */
package com.netease.loginapi;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Log output of the SDK.
 */
public final class NELog {
    private NELog() {
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null", so callers may pass null.
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static String stackWriter(Throwable throwable) {
        // A null throwable gives an empty string.
        if (throwable == null) return "";
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
