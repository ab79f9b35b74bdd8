/*
 * Passes time formatting through to DateFormatUtil, and login, user and number formatting through
 * to UserUtil.
 */
package com.netease.lottery.util

import com.netease.lottery.model.UserModel

/** Other name of [DateFormatUtil]. */
object DateFormatter {
    @JvmStatic
    fun format(millis: Long, pattern: String): String = DateFormatUtil.format(millis, pattern)

    /**
     * Uses DateFormatUtil's default pattern, "yyyy-MM-dd HH:mm".
     */
    @JvmStatic
    fun formatTime(millis: Long): String = DateFormatUtil.formatTime(millis)
}

/** Other name of [UserUtil]. */
object CommonUtils {
    @JvmStatic
    fun isLogin(): Boolean = UserUtil.isLogin()

    @JvmStatic
    fun getUserModel(): UserModel? = UserUtil.getUser()

    /**
     * formatNumber, formatFloat and formatPrice all return the same UserUtil.formatNumber result.
     */
    @JvmStatic
    fun formatNumber(value: Any?): String = UserUtil.formatNumber(value)

    @JvmStatic
    fun formatFloat(value: Any?): String = UserUtil.formatNumber(value)

    @JvmStatic
    fun formatPrice(value: Any?): String = UserUtil.formatNumber(value)
}
