/*
 * Reads a stored value for the page under the "getLocalData" key, using the lookup inherited from
 * LocalDataProtocol.
 */
package com.netease.lottery.manager.web.protocol

import com.netease.lottery.model.BaseModel

import app.protocol.ProtocolCallback

class LocalDataGetProtocol: LocalDataProtocol<LocalDataGetProtocol.Param>() {

    override fun getValueClass(): Class<Param> {
        return Param::class.java
    }

    override fun handle(param: Param?, callback: ProtocolCallback?) {
        // A missing param passes a null key to getLocalData, and its result goes straight to the
        // callback.
        val json = getLocalData(param?.key)
        callback?.onResult(json)
    }

    override fun getKey(): String {
        return "getLocalData"
    }

    data class Param(var key: String? = null) : BaseModel()
}
