/*
 * A Number is converted directly, so 3.9 becomes 3. Other values are trimmed and parsed, so " 42 "
 * becomes 42, while "4.2" or null gives defaultValue.
 */
package com.netease.lottery.util

object ConvertUtils {
    /** 转成 Long，转不了时为 defaultValue */
    @JvmStatic
    fun toLong(value: Any?, defaultValue: Long): Long = when (value) {
        is Number -> value.toLong()
        else -> value?.toString()?.trim()?.toLongOrNull() ?: defaultValue
    }
}
