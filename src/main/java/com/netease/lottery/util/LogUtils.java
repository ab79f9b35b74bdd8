/*
 * Passes through to LogUtil at DEBUG and ERROR, without a throwable.
 */
package com.netease.lottery.util;

/**
 * Older name of {@link LogUtil}.
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static void d(String tag, Object msg) { LogUtil.d(tag, msg); }
    public static void error(String tag, Object msg) { LogUtil.error(tag, msg); }
}
