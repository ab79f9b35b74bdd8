/*
 * Handles "closeWebView" by finishing the hosting activity, ignoring the parameter and callback.
 */
package com.netease.lottery.manager.web.protocol

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.protocol.ProtocolCallback

class CloseWebViewProtocol(val activity: FragmentActivity?) : WebProtocol<Any> {
    override fun handle(t: Any?, callback: ProtocolCallback?) {
        // A null activity makes this a no-op; finish() is deferred until the lifecycle is at least
        // CREATED.
        activity?.lifecycleScope?.launchWhenCreated {
            activity.finish()
        }
    }

    override fun getValueClass(): Class<Any> {
        return Any::class.java
    }

    override fun getKey(): String {
        return "closeWebView"
    }
}
