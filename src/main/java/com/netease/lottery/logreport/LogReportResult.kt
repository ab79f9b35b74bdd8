package com.netease.lottery.logreport

/**
 * 日志上报结果。
 * @property eventIds 本次上报的事件 id 列表
 * @property success 上报是否成功
 * @property retryCount 实际尝试次数
 * @property errorMessage 失败时的错误信息
 */
data class LogReportResult(
    val eventIds: List<String>,
    val success: Boolean,
    val retryCount: Int,
    val errorMessage: String? = null
)
