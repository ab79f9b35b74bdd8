/*
 * Saves a time sent by the web page under "home_bet_time" through SpUtil, without replying.
 */
package com.netease.lottery.manager.web.protocol

import com.netease.lottery.model.BaseModel
import com.netease.lottery.util.SpUtil

import app.protocol.ProtocolCallback

class SetHomeBetTimeProtocol : WebProtocol<SetHomeBetTimeProtocol.Param> {

    override fun getValueClass(): Class<Param> {
        return Param::class.java
    }

    override fun handle(param: Param?, callback: ProtocolCallback?) {
        // A missing param or time writes 0L, which overwrites any earlier stored value.
        SpUtil.putLong("home_bet_time", param?.time ?: 0L)
    }

    override fun getKey(): String {
        return "setHomeBetTime"
    }

    data class Param(var time: Long? = null) : BaseModel()
}
