/*
 * Reply data holding stored, which is nullable in case it is omitted.
 */
package com.netease.lottery.logreport

internal data class LogReportResponseData(
    val stored: Boolean?
)
