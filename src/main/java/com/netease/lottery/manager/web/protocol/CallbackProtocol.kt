package com.netease.lottery.manager.web.protocol

import androidx.fragment.app.Fragment
import app.protocol.ProtocolCallback

/**
 * The page's "callback" call: runs the action the hosting fragment gave and answers the page with
 * an empty result.
 */
class CallbackProtocol(private val fragment: Fragment?, private val action: () -> Unit) : WebProtocol<Any> {

    override fun handle(param: Any?, callback: ProtocolCallback?) {
        if (fragment?.isAdded == false) return
        action()
        callback?.onResult(null)
    }

    override fun getValueClass(): Class<Any> {
        return Any::class.java
    }

    override fun getKey(): String {
        return "callback"
    }
}
