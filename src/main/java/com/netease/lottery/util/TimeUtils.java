/*
 * Forwards time formatting to DateFormatUtil with the same arguments, with or without an explicit
 * pattern.
 */
package com.netease.lottery.util;

/**
 * Other name of {@link DateFormatUtil}.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static String formatTime(long millis) { return DateFormatUtil.formatTime(millis); }

    public static String formatTime(long millis, String pattern) { return DateFormatUtil.formatTime(millis, pattern); }
}
