/*
 * Formats user-facing text. maskNickname hides the middle of a nickname and treats 11-digit
 * strings that begin with 1 and then 3–9 as phone numbers. numberToChinese writes a non-negative
 * Int in Chinese numerals, digit by digit, adding place units.
 */
package com.netease.lottery.util

import android.annotation.SuppressLint

object NicknameUtil {

    fun maskNickname(nickname: String?): String {
        if (nickname.isNullOrEmpty()) {
            return ""
        }
        val sb = StringBuffer(nickname)
        var newNickname: String
        when {
            isPhoneNumber(nickname) -> {
                // Phone numbers keep the first three and last three digits, so 13812345678 becomes
                // 138*****678 (11 − 6 = 5 stars).
                newNickname = sb.replace(3, nickname.length - 3, repeatString("*", nickname.length - 6)).toString()
            }

            nickname.length >= 3 -> {
                // Always exactly two stars whatever the length: "abcdef" becomes "a**f".
                newNickname = sb.replace(1, nickname.length - 1, repeatString("*", 2)).toString()
            }

            else -> {
                // Only lengths 1 and 2 reach here: "ab" becomes "a*" and "a" stays "a".
                val head = nickname.substring(0, 1)
                newNickname = head + repeatString("*", nickname.length - 1)
            }
        }
        return newNickname
    }

    private fun repeatString(replaceStr: String, times: Int): String {
        var str = ""
        for (i in 0 until times) {
            str += replaceStr
        }
        return str
    }

    private fun isPhoneNumber(str: String): Boolean {
        val p = "^1[3-9]\\d{9}$".toRegex()
        return str.matches(p)
    }

    @SuppressLint("KtWarning")
    fun numberToChinese(number: Int): String {
        val numeralList = arrayListOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
        val digitsList = arrayListOf("十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千")
        val array = number.toString().toCharArray()
        val sb = StringBuffer()
        val length = array.size
        var index = 0
        array.forEach {
            val current = (index++)
            val value = it.toString().toInt()
            if (current != 0) {
                // The unit belongs to the previous digit, whose place value is
                // 10^(length−current), and digitsList starts at 十 for 10^1. In 105, current 1
                // gives 百 for the leading 1.
                val digit = digitsList[length - current - 1]
                val prev = array[current - 1]
                // A unit after a zero is dropped, except 亿 always and 万 when a digit in the
                // 10^4–10^7 group is nonzero. 100000 gives 一十万.
                if (prev != '0' || digit == "亿" || (digit == "万" && array.slice(maxOf(0, length - 8)..length - 5).any { c -> c != '0' })) {
                    sb.append(digit)
                }
                if (value != 0) {
                    val numeral = numeralList[value]
                    // A nonzero digit after a zero gets 零 in front, so 105 becomes 一百零五.
                    sb.append((if (prev == '0') "零" else "") + numeral)
                }
            } else {
                // 处理十开头，不显示一
                val numeral = if (array.size == 2 && array.first().toString().toInt() == 1) "" else numeralList[value]
                sb.append(numeral)
            }
        }
        return sb.toString()
    }
}
