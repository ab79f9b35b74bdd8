/*
 * Handles "navHidden" by making the web view transparent and hiding its progress bar, navigation
 * bar and back/close controls, ignoring the parameter and callback.
 */
package com.netease.lottery.manager.web.protocol

import androidx.lifecycle.lifecycleScope
import app.protocol.ProtocolCallback
import com.netease.lottery.manager.web.fragment.BaseNEWebFragment
import com.netease.sdk.h5default.DefaultWebView

class NavHiddenProtocol(private val mFragment: BaseNEWebFragment, private val mWebView: DefaultWebView) :
    WebProtocol<Any> {

    override fun handle(param: Any?, callback: ProtocolCallback?) {
        // Tied to the fragment's lifecycle, not its view lifecycle, so the four calls wait until
        // the fragment is at least CREATED and are dropped if it is destroyed first.
        mFragment.lifecycleScope.launchWhenCreated {
            mWebView.setWebViewTransparent()
            mWebView.hideProgressBar()
            mWebView.hideNaviBar()
            mWebView.hideBackAndCloseView()
        }
    }

    override fun getValueClass(): Class<Any> {
        return Any::class.java
    }

    override fun getKey(): String {
        return "navHidden"
    }
}
