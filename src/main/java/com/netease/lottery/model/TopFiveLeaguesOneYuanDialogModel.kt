/*
 * Holds the settings for the one-yuan top-five-leagues promotion dialog and works out a countdown
 * from them. The current time is the server's systemTime plus the elapsed realtime since this
 * object was created. If systemTime is 0, the device clock is used instead. The time, isActive and
 * both string getters all read that estimate.
 */
package com.netease.lottery.model

import android.os.SystemClock

/**
 * 顶级五大联赛一元弹窗
 *
 */
data class TopFiveLeaguesOneYuanDialogModel(
    var activityStatus: Int? = null,
    var displayPriority: Int = 1,
    var startTime: Long = 0,// 活动开始时间
    var endTime: Long = 0,// 活动结束时间
    var goodsInfo: PayDialogModel? = null,
    var dialogConfig: TopFiveLeaguesDialogConfig? = null,
    var bottomTipsConfig: TopFiveLeaguesBottomTipsConfig? = null,
    var typeId: Int? = null,
    var systemTime: Long = 0L,
    var userStatus: Boolean = false

) : BaseModel() {

    // 创建时的开机时长,用于按 systemTime 推算当前时间
    @Transient
    private val localElapsedTime: Long = SystemClock.elapsedRealtime()


    /**
     * The elapsed-realtime difference keeps running forward even if the wall clock is changed.
     * Example: with systemTime 1,000,000 and 5,000 ms elapsed since creation, the result is
     * 1,005,000.
     */
    private val currentTime: Long
        get() {
            return if (systemTime > 0) {
                systemTime + (SystemClock.elapsedRealtime() - localElapsedTime)
            } else {
                System.currentTimeMillis()
            }
        }

    val bottomTipsTimeString: String
        get() {
            var time = time
            val hour: Long = 60 * 60 * 1000L
            val day: Long = 24 * hour
            var result: String
            // The comparisons are strict and use integer division. So exactly 24 hours shows 24小时,
            // and 90,000,000 ms shows 1天.
            result = if (time > day) {
                "${time / day}天"
            } else if (time > hour) {
                "${time / hour}小时"
            } else {
                "${kotlin.math.max(1L, time / (60 * 1000L))}分钟" // 当时间大于0且小于1分钟时,显示1分钟
            }
            return result
        }

    val time: Long
        get() {
            // This is clamped so that after endTime the countdown stays at 0 instead of going
            // negative.
            return kotlin.math.max(0, endTime - currentTime)
        }


    val isActive: Boolean
        get() {
            val currentTime = currentTime
            // Only status 0 within the half-open range [startTime, endTime) counts as active.
            return activityStatus != null
                    && activityStatus == 0
                    && currentTime >= startTime
                    && currentTime < endTime
        }

    val timeString: String
        get() {
            var time = time
            val seconds = time / 1000
            val minutes = seconds / 60
            val hours = minutes / 60
            val days = hours / 24
            val hourOfDay = hours % 24
            val minuteOfHour = minutes % 60
            val secondOfMinute = seconds % 60
            // This is tenths of a second (0–9), padded to two digits. Example: 1,234 ms formats as
            // 0天00:00:01.02.
            val millis = (time % 1000) / 100

            return String.format(
                "%1d天%02d:%02d:%02d.%02d",
                days,
                hourOfDay,
                minuteOfHour,
                secondOfMinute,
                millis
            )
        }


}
