/*
 * Handles the page's "sendGalaxyEvent" call by passing the event id and its tags as a string map
 * to GalaxyTracker.sendMap, and reports the same id through PushReporter; the callback is never
 * answered.
 */
package com.netease.lottery.manager.web.protocol

import app.analytics.GalaxyTracker
import app.protocol.ProtocolCallback
import com.netease.lottery.model.BaseModel
import com.netease.lottery.push.PushReporter

class GalaxyEventProtocol : WebProtocol<GalaxyEventProtocol.Param> {
    data class Param(
        var eventId: String? = null,
        var tags: Map<String, String>? = null,
    ) : BaseModel()

    override fun getKey(): String {
        return "sendGalaxyEvent"
    }

    override fun getValueClass(): Class<Param> {
        return Param::class.java
    }

    override fun handle(param: Param?, callback: ProtocolCallback?) {
        GalaxyTracker.sendMap(param?.eventId, param?.tags)
        PushReporter.reportH5Event(param?.eventId)
    }

}
