/*
 * Server reply model; nullable code and data allow missing fields.
 */
package com.netease.lottery.logreport

internal data class LogReportResponse(
    val code: Int?,
    val data: LogReportResponseData?
)
