package com.netease.lottery.logreport

/**
 * 提供归因 token。
 */
fun interface LogReportTrackingTokenProvider {
    /** 当前进程可用的归因 token。 */
    fun getTrackingToken(): String?
}
