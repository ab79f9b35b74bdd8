/*
 * Hands an HCSystemLogEntity received with a "reportLog" call to LogReporter.insertLog; null input
 * is ignored and the callback is never called.
 */
package com.netease.lottery.manager.web.protocol

import app.protocol.ProtocolCallback
import com.netease.hcres.log.LogReporter
import com.netease.hcres.log.database.entity.HCSystemLogEntity

class ReportLogProtocol : WebProtocol<HCSystemLogEntity> {

    override fun getValueClass(): Class<HCSystemLogEntity> {
        return HCSystemLogEntity::class.java
    }

    override fun handle(t: HCSystemLogEntity?, callback: ProtocolCallback?) {
        if (t != null) {
            LogReporter.insertLog(t)
        }
    }

    override fun getKey(): String {
        return "reportLog"
    }
}
