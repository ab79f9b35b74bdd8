/*
 * Picks which service tip to show. SpUtil preferences store each tip's remaining display count,
 * the id of the last tip shown and the date the counts were last loaded. initDisplayCounts must
 * run with the current list before picking: on the first call of a new day it loads each tip's
 * displayCount and clears the last shown id. pickNextTip then goes through the list after the last
 * shown id to the next tip with a positive count, and uses pickRandomTip once every count is used
 * up. Counts go down only through decrementDisplayCount, which callers invoke themselves.
 */
package com.netease.lottery.util

import android.annotation.SuppressLint
import com.netease.lottery.model.AdvertisingModel
import kotlin.math.max

object ServiceTipsUtil {

    private const val KEY_LAST_DISPLAY_ID = "service_tips_last_display_id"
    private const val KEY_INIT_DATE = "service_tips_init_date"
    private const val KEY_DISPLAY_COUNT_PREFIX = "service_tips_display_count_"

    private fun getDisplayCountKey(advertisingId: Int) =
        "$KEY_DISPLAY_COUNT_PREFIX$advertisingId"

    /**
     * -1 means no tip has been shown yet; clearLastDisplayId writes that value back.
     */
    private fun getLastDisplayId(): Int = SpUtil.getIntValue(KEY_LAST_DISPLAY_ID, -1)

    private fun saveLastDisplayId(id: Int) {
        SpUtil.putIntValue(KEY_LAST_DISPLAY_ID, id)
    }

    private fun clearLastDisplayId() {
        SpUtil.putIntValue(KEY_LAST_DISPLAY_ID, -1)
    }

    private fun getInitDate(): String = SpUtil.getStringValue(KEY_INIT_DATE, "")

    private fun saveInitDate(date: String) {
        SpUtil.putStringValue(KEY_INIT_DATE, date)
    }

    private fun getTodayDate(): String = DateFormatUtil.formatCurrentDate("yyyyMMdd")

    /**
     * Both a null id and a count never set return -1, so isAllExhausted and pickNextTip treat them
     * as used up.
     */
    fun getDisplayCount(advertisingId: Int?): Int {
        if (advertisingId == null) return -1
        return SpUtil.getIntValue(getDisplayCountKey(advertisingId), -1)
    }

    fun initDisplayCounts(tipsList: List<AdvertisingModel>?) {
        if (tipsList.isNullOrEmpty()) return
        val today = getTodayDate()
        // Counts load once per yyyyMMdd day; later calls that day do nothing, even with a changed
        // list, so a tip added later has no count until the next day.
        if (today == getInitDate()) return
        for (tip in tipsList) {
            tip.advertisingId?.let { id ->
                SpUtil.putIntValue(getDisplayCountKey(id), tip.displayCount)
            }
        }
        saveInitDate(today)
        // 重置轮换起点
        clearLastDisplayId()
    }

    fun decrementDisplayCount(advertisingId: Int?): Int {
        if (advertisingId == null) return -1
        val key = getDisplayCountKey(advertisingId)
        // A missing key reads as 0 here, and the floor keeps counts from going negative: 2 gives
        // 1, and 0 stays 0.
        val count = max(0, SpUtil.getIntValue(key, 0) - 1)
        SpUtil.putIntValue(key, count)
        return count
    }

    /**
     * 所有提示是否已经用完（次数全部为 0 或不存在）
     */
    fun isAllExhausted(tipsList: List<AdvertisingModel>?): Boolean {
        if (tipsList.isNullOrEmpty()) return true
        return tipsList.all { tip ->
            tip.advertisingId == null || getDisplayCount(tip.advertisingId) <= 0
        }
    }

    /**
     * 从列表中随机选取一条，galaxyTag 为空则默认"功能介绍"
     */
    @SuppressLint("KtWarning")
    fun pickRandomTip(tipsList: List<AdvertisingModel>): AdvertisingModel? {
        if (tipsList.isEmpty()) return null
        val tip = tipsList[(0 until tipsList.size).random()]
        // The default is written onto the shared model object itself, so it remains on that
        // instance.
        tip.galaxyTag = tip.galaxyTag ?: "功能介绍"
        return tip
    }

    /**
     * 从列表中轮换选取下一个可显示的提示：
     * 以上次展示的 ID 为起点，依次向后查找，跳过次数为 0 的条目，并记录本次展示的 ID。
     * 若列表全部用完，返回随机条目。
     */
    @SuppressLint("KtWarning")
    fun pickNextTip(tipsList: List<AdvertisingModel>): AdvertisingModel? {
        if (tipsList.isEmpty()) return null

        // 全部用完后使用随机策略
        if (isAllExhausted(tipsList)) {
            return pickRandomTip(tipsList)
        }

        val lastId = getLastDisplayId()
        // If the last id is not in the list (including -1 after a reset), indexOfFirst gives -1
        // and the scan starts at index 0: for size 3 it visits 0, 1, 2.
        val startIndex = tipsList.indexOfFirst { it.advertisingId == lastId }
        val size = tipsList.size

        // i runs up to size so the last shown tip is checked last: with startIndex 1 and size 3
        // the order is 2, 0, 1.
        for (i in 1..size) {
            val tip = tipsList[(startIndex + i) % size]
            if (getDisplayCount(tip.advertisingId) > 0) {
                saveLastDisplayId(tip.advertisingId ?: -1)
                tip.galaxyTag = tip.galaxyTag ?: "功能介绍"
                return tip
            }
        }
        // After isAllExhausted returned false, some tip has a positive count, so the loop normally
        // returns before this line.
        return null
    }
}
