/*
 * Handles the page's "aesDecrypt" call by choosing a key from keyType, passing it with the text to
 * SignUtils.sign, and returning that result through the callback.
 */
package com.netease.lottery.manager.web.protocol

import app.protocol.ProtocolCallback
import com.netease.lottery.app.AppConfig
import com.netease.lottery.model.BaseModel
import com.netease.lottery.util.SignUtils

class AesDecryptProtocol : WebProtocol<AesDecryptProtocol.Param> {
    data class Param(
        var keyType: String? = null,
        var aesKey: String? = null,
        var text: String? = null,
    ) : BaseModel()

    override fun getKey(): String {
        return "aesDecrypt"
    }

    override fun getValueClass(): Class<Param> {
        return Param::class.java
    }

    override fun handle(param: Param?, callback: ProtocolCallback?) {
        // "scheme" uses the app's sign key, "live" uses a fixed literal, and "aesKey" uses the key
        // the page sent; any other or missing keyType leaves the key null, and sign is still
        // called.
        val key =
            when (param?.keyType) {
                "scheme" -> AppConfig.signKey
                "live" -> "mobilepubpicskey"
                "aesKey" -> param.aesKey
                else -> null
            }
        val result = SignUtils.sign(key, param?.text)
        callback?.onResult(result)
    }
}
