/*
 * Client log record for reporting, with app name, log text, device, system, time and type, all
 * nullable strings.
 */
package com.netease.hcres.offline.model

import com.netease.hc.base_core.model.BaseModel

data class ReportInfo(
    val appName: String? = null,
    val logContent: String? = null,
    val phoneInfo: String? = null,
    val operateSystem: String? = null,
    val operateTime: String? = null,
    val type: String? = null
) : BaseModel()
