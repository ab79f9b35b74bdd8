/*
 * Passes through to LogUtil. d, debug and log all give DEBUG output, i and info give INFO, and
 * error gives ERROR without a throwable.
 */
package com.netease.lottery.util;

/**
 * Older name of {@link LogUtil}.
 */
public final class Logger {
    private Logger() {
    }

    public static void d(String tag, Object msg) { LogUtil.d(tag, msg); }
    public static void debug(String tag, Object msg) { LogUtil.debug(tag, msg); }
    public static void log(String tag, Object msg) { LogUtil.log(tag, msg); }
    public static void i(String tag, Object msg) { LogUtil.i(tag, msg); }
    public static void info(String tag, Object msg) { LogUtil.info(tag, msg); }
    public static void error(String tag, Object msg) { LogUtil.error(tag, msg); }
}
