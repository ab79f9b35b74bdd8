/*
 * Resizes the hosting web view when page script reports a content height under "notifyHeight". The
 * value is taken as dp, converted to pixels and written to the view's layout params.
 */
package com.netease.lottery.new_scheme.viewholder.web

import com.netease.lottery.manager.web.protocol.WebProtocol
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.util.LogUtil
import com.netease.sdk.view.WebViewContainer
import app.protocol.ProtocolCallback

class HeightHandler(private val webView: WebViewContainer) : WebProtocol<Int> {

    override fun getValueClass(): Class<Int> {
        return Int::class.java
    }

    override fun handle(value: Int?, callback: ProtocolCallback?) {
        LogUtil.debug("webweb", "height = $value")
        if (value == null) {
            return
        }
        // Posted so the resize runs on the view's thread. A null value is dropped earlier, and
        // zero or negative heights leave the size unchanged.
        webView.post {
            if (value > 0) {
                val layoutParams = webView.layoutParams
                layoutParams.height = DeviceUtil.dpToPx(webView.context, value.toFloat())
                webView.layoutParams = layoutParams
            }
        }
    }

    override fun getKey(): String {
        return "notifyHeight"
    }
}
