/*
 * Passes through to DateFormatUtil's format, same-day and parse calls.
 */
package com.netease.lottery.util;

/**
 * Other name of {@link DateFormatUtil}.
 */
public final class DateUtil {
    private DateUtil() {
    }

    public static String getDateFromLong(long millis, String pattern) { return DateFormatUtil.format(millis, pattern); }

    public static boolean isSameDay(long first, long second) { return DateFormatUtil.isSameDay(first, second); }

    public static long parseMillis(String pattern, String text) { return DateFormatUtil.parseTime(pattern, text); }

    /**
     * The one-argument parseMillis uses the "yyyy-MM-dd HH:mm:ss" pattern, exactly like
     * parseToMillis.
     */
    public static long parseMillis(String text) { return DateFormatUtil.parseToMillis(text); }

    public static long parseToMillis(String text) { return DateFormatUtil.parseToMillis(text); }
}
