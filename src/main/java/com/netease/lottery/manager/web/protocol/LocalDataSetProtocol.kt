/*
 * Stores a key/value pair sent by the page under the "setLocalData" key, through the inherited
 * setLocalData.
 */
package com.netease.lottery.manager.web.protocol

import com.netease.lottery.model.BaseModel

import app.protocol.ProtocolCallback

class LocalDataSetProtocol : LocalDataProtocol<LocalDataSetProtocol.Param>() {

    override fun getValueClass(): Class<Param> {
        return Param::class.java
    }

    override fun handle(param: Param?, callback: ProtocolCallback?) {
        // No result is ever sent to the callback, and a missing param passes null for both key and
        // value.
        setLocalData(param?.key, param?.value)
    }

    override fun getKey(): String {
        return "setLocalData"
    }

    data class Param(var key: String? = null, var value: String? = null) : BaseModel()
}
