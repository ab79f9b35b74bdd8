/*
 * Holds a limited-time offer and derives its remaining countdown, correcting the server-time gap
 * by the local time elapsed since this model was built.
 */
package com.netease.lottery.model

data class NewOneYuanDialogModel(
        var activityStatus: Int? = null,      //限时活动活动状态
        var endTime: Long = 0,                //限时活动结束时间
        var systemTime: Long = 0,          //系统时间
        var limitId: Long? = null,            //限时活动id
        var goodsInfo: PayDialogModel? = null,  //限时活动的商品信息
        /** 本地时间 */
        val localTime: Long = System.currentTimeMillis(),
) : BaseModel() {

    /** 距离结束的时间 */
    val time: Long
        get() {
            // Example: endTime 60000, systemTime 10000 and 5000 ms passed locally gives 45000;
            // never goes below zero.
            return Math.max(0L, endTime - systemTime - (System.currentTimeMillis() - localTime))
        }

    /** 距离结束的时间字符串。格式 xx:xx:xx.x */
    val timeString: String
        get() {
            val time = time
            val seconds = time / 1000
            val minutes = seconds / 60
            val hours = minutes / 60
            val minutesV = minutes % 60
            val secondsV = seconds % 60
            // Tenths of a second: 45678 ms gives 6, formatted as 00:00:45.6.
            val ms = time % 1000 / 100
            return String.format("%02d:%02d:%02d.%1d", hours, minutesV, secondsV, ms)
        }
}
