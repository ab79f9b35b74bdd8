/*
 * Forwards a page's event id and tags to GalaxyTracker and reports the same event id through
 * PushReporter.
 */
package com.netease.lottery.manager.web.protocol

import app.analytics2.GalaxyTracker
import com.netease.lottery.model.BaseModel
import com.netease.lottery.push.PushReporter
import app.protocol.ProtocolCallback

class StatisticsReportProtocol : WebProtocol<StatisticsReportProtocol.Param> {
    override fun getValueClass(): Class<Param> {
        return Param::class.java
    }

    override fun handle(param: Param?, callback: ProtocolCallback?) {
        // Neither value is checked, so a null param passes nulls to both calls.
        GalaxyTracker.logEvent(param?.eventId, param?.tags)
        PushReporter.reportH5Event(param?.eventId)
    }

    override fun getKey(): String = "statisticsReport"

    data class Param(var eventId: String? = null,var tags: String? = null) : BaseModel()

}
