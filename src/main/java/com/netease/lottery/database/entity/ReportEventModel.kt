/*
 * Bundles a session id, an event token and a list of report event entities, each marked @Expose
 * for Gson.
 */
package com.netease.lottery.database.entity

import com.google.gson.annotations.Expose
import com.netease.lottery.model.BaseModel

data class ReportEventModel(
    @Expose
    val sessionId: String? = null,
    // 本次埋点事件token
    @Expose
    val token: String? = null,
    // 埋点数据列表
    @Expose
    val data: List<ReportEventEntity>? = null
) : BaseModel()
