/*
 * Answers "getUserInfo" by passing whatever UserUtil.getUserInfo() returns straight to the
 * callback; the parameter is ignored.
 */
package com.netease.lottery.manager.web.protocol

import app.protocol.ProtocolCallback
import com.netease.lottery.util.UserUtil

class GetUserInfoProtocol() : WebProtocol<Any> {

    override fun handle(param: Any?, callback: ProtocolCallback?) {
        // With a null callback the user info is not even fetched, because the safe call skips
        // evaluating its argument.
        callback?.onResult(UserUtil.getUserInfo())
    }

    override fun getValueClass(): Class<Any> {
        return Any::class.java
    }

    override fun getKey(): String {
        return "getUserInfo"
    }
}
