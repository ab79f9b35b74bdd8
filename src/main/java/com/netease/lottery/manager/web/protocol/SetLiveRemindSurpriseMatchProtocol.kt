/*
 * Copies the page's surprise and remind match values onto the live-remind model held in
 * LiveRemindManager's LiveData, then sets that same model back so the LiveData publishes the
 * change.
 */
package com.netease.lottery.manager.web.protocol

import com.netease.lottery.competition.LiveRemind.LiveRemindManager
import com.netease.lottery.model.BaseModel
import com.netease.lottery.util.MainThreadLiveData
import app.protocol.ProtocolCallback

class SetLiveRemindSurpriseMatchProtocol : WebProtocol<SetLiveRemindSurpriseMatchProtocol.Param> {
    override fun getValueClass(): Class<Param> {
        return Param::class.java
    }

    override fun handle(param: Param?, callback: ProtocolCallback?) {
        val remindLiveData = LiveRemindManager.remindLiveData
        val liveRemindModel = remindLiveData.value
        // If the LiveData has no model yet, the call does nothing and no model is created.
        if (liveRemindModel != null) {
            // A field the page omits or sends as null becomes 0, so {surpriseMatch: 1} also resets
            // remindMatch to 0.
            liveRemindModel.surpriseMatch = param?.surpriseMatch ?: 0
            liveRemindModel.remindMatch = param?.remindMatch ?: 0
            // The model is changed in place, so it has to be set again for observers to be
            // notified.
            MainThreadLiveData.setValueSafely(remindLiveData, liveRemindModel)
        }
    }

    override fun getKey(): String = "setLiveRemindSurpriseMatch"

    data class Param(var surpriseMatch: Int? = null,var remindMatch: Int? = null): BaseModel()
}
