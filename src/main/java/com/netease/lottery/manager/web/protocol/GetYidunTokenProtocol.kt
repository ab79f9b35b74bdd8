/*
 * Answers the web page's "getYidunToken" request by asking YiDunManager for a token and, once its
 * callback fires, passing the callback a JSON object whose "token" field holds the manager's
 * current token.
 */
package com.netease.lottery.manager.web.protocol

import android.annotation.SuppressLint
import com.alibaba.fastjson.JSONObject
import com.netease.lottery.manager.yiDun.ResultCallback
import com.netease.lottery.manager.yiDun.YiDunManager
import app.protocol.ProtocolCallback

class GetYidunTokenProtocol : WebProtocol<Any> {
    override fun getKey(): String {
        return "getYidunToken"
    }

    override fun getValueClass(): Class<Any> {
        return Any::class.java
    }

    override fun handle(t: Any?, callback: ProtocolCallback?) {
        // 请求易盾token
        val obj = JSONObject()
        YiDunManager.instance.requestToken(object : ResultCallback {
            @SuppressLint("KtWarning")
            override fun onResult(code: Int) {
                // The code argument is ignored, so whatever code arrives, the page gets the object
                // with the token the manager holds at that moment.
                obj["token"] = YiDunManager.instance.token
                callback?.onResult(obj)
            }

        })
    }
}
