package com.netease.lottery.community.details

import com.netease.lottery.model.ApiBaseKt
import com.netease.lottery.model.ReportConfigItem
import com.netease.lottery.network.ApiService

/**
 * Suspending ApiService extension that returns the getReportConfig result as it comes back.
 */
internal suspend fun ApiService.loadReportConfig(): ApiBaseKt<List<ReportConfigItem>> =
    getReportConfig()
