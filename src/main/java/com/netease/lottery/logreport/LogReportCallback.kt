/*
 * Single-method interface, so a Kotlin lambda can receive the report result.
 */
package com.netease.lottery.logreport

/**
 * 上报结果回调。
 */
fun interface LogReportCallback {
    fun onComplete(result: LogReportResult)
}
