/*
 * Passes through to LogUtil. The two-argument calls log at DEBUG and the throwable calls log at
 * ERROR.
 */
package com.netease.lottery.util;

/**
 * Older name of {@link LogUtil}.
 */
public final class LogUtil2 {
    private LogUtil2() {
    }

    public static void d(String tag, Object msg) { LogUtil.d(tag, msg); }
    public static void log(String tag, Object msg) { LogUtil.log(tag, msg); }
    public static void error(String tag, Object msg, Throwable t) { LogUtil.error(tag, msg, t); }
    public static void logError(String tag, Object msg, Throwable t) { LogUtil.logError(tag, msg, t); }
}
