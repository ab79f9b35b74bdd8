/*
 * Declares a suspending hook that receives a collector for report-config API results.
 */
package com.netease.lottery.community.details

import com.netease.lottery.model.ApiBaseKt
import com.netease.lottery.model.ReportConfigItem
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun collectReportConfig(collector: FlowCollector<ApiBaseKt<List<ReportConfigItem>>>) {
}
