/*
 * Forwards the page's "statisticsReport" call to GalaxyTracker as an event id with its tags as a
 * single string, and reports the same event id through PushReporter; the callback is never
 * answered.
 */
package com.netease.lottery.manager.web.protocol

import app.analytics.GalaxyTracker
import app.protocol.ProtocolCallback
import com.netease.lottery.model.BaseModel
import com.netease.lottery.push.PushReporter

class GalaxyEventOldProtocol : WebProtocol<GalaxyEventOldProtocol.Param> {
    data class Param(
        var eventId: String? = null,
        var tags: String? = null,
    ) : BaseModel()

    override fun getKey(): String {
        return "statisticsReport"
    }

    override fun getValueClass(): Class<Param> {
        return Param::class.java
    }

    override fun handle(param: Param?, callback: ProtocolCallback?) {
        GalaxyTracker.sendText(param?.eventId, param?.tags)
        PushReporter.reportH5Event(param?.eventId)
    }
}
