/*
 * Formats and parses times with a new SimpleDateFormat on each call, in the default locale and
 * time zone. No formatter is shared between threads. Parsing returns 0 for null, empty or
 * unparseable text. Day comparison uses the default-zone Calendar. Durations are clamped at zero
 * and shown as HH:mm:ss.
 */
package com.netease.lottery.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 时间的格式化与解析。
 */
object DateFormatUtil {
    private const val DATE = "yyyy-MM-dd"
    private const val DATE_TIME = "yyyy-MM-dd HH:mm:ss"

    @JvmStatic
    @JvmOverloads
    fun format(millis: Long, pattern: String = DATE): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    @JvmStatic
    @JvmOverloads
    fun formatTime(millis: Long, pattern: String = "yyyy-MM-dd HH:mm"): String = format(millis, pattern)

    @JvmStatic
    fun formatDate(millis: Long, pattern: String): String = format(millis, pattern)

    @JvmStatic
    fun formatDate(calendar: Calendar): String = format(calendar.timeInMillis, DATE)

    @JvmStatic
    fun formatCurrentDate(pattern: String): String = format(System.currentTimeMillis(), pattern)

    /** 如 "03-08 19:30" */
    @JvmStatic
    fun formatMonthDayTime(millis: Long): String = format(millis, "MM-dd HH:mm")

    @JvmStatic
    fun dayOfMonth(calendar: Calendar): Int = calendar.get(Calendar.DAY_OF_MONTH)

    /** 按 pattern 解析，失败时为 0 */
    @JvmStatic
    fun parseTime(pattern: String, text: String?): Long {
        // Null or empty text gives 0L before any parsing is tried.
        if (text.isNullOrEmpty()) return 0L
        return try {
            // Only a ParseException is caught. A malformed pattern throws IllegalArgumentException
            // to the caller.
            SimpleDateFormat(pattern, Locale.getDefault()).parse(text)?.time ?: 0L
        } catch (e: ParseException) {
            0L
        }
    }

    /** "yyyy-MM-dd" */
    @JvmStatic
    fun parseDate(text: String?): Long = parseTime(DATE, text)

    /** "yyyy-MM-dd HH:mm:ss" */
    @JvmStatic
    fun parseToMillis(text: String?): Long = parseTime(DATE_TIME, text)

    @JvmStatic
    fun isSameDay(first: Long, second: Long): Boolean {
        val a = Calendar.getInstance().apply { timeInMillis = first }
        val b = Calendar.getInstance().apply { timeInMillis = second }
        // Two times are on the same day only when both the year and the day of year match.
        // Comparing the day of year alone would match the same date in different years.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    @JvmStatic
    fun isToday(millis: Long): Boolean = isSameDay(millis, System.currentTimeMillis())

    /** 已开播时长 HH:mm:ss */
    @JvmStatic
    fun getLiveDuration(now: Long, startTime: Long): String = formatDuration(now - startTime)

    /** 距开播倒计时 HH:mm:ss */
    @JvmStatic
    fun formatCountdown(now: Long, startTime: Long): String = formatDuration(startTime - now)

    /**
     * Hours are not wrapped at 24. For example, 90000 s gives "25:00:00".
     */
    private fun formatDuration(millis: Long): String {
        // A negative span, such as a countdown past its start, is shown as "00:00:00". For
        // example, 3,725,000 ms is 3725 s, which gives "01:02:05".
        val seconds = (if (millis < 0) 0 else millis) / 1000
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}
