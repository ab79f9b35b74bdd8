package com.netease.lottery.logreport

/**
 * 提供归因 token。
 */
interface LogReportTrackingTokenProvider {
    /** 当前进程可用的归因 token。 */
    val trackingToken: String?
}
