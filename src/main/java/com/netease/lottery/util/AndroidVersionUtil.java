package com.netease.lottery.util;

import java.util.Calendar;

public final class AndroidVersionUtil {
    private AndroidVersionUtil() {
    }

    public static long parseDate(String pattern, String text) { return DateFormatUtil.parseTime(pattern, text); }

    /** True from {@code startHour}:00 up to, not including, {@code endHour}:00 of today. */
    public static boolean isNowBetweenHours(int startHour, int endHour) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hour >= startHour && hour < endHour;
    }
}
