/*
 * Keeps the web page's user info in step with UserManager. From construction on, each value the
 * user flow emits while the fragment is resumed is pushed to the page as a "setUserInfo" message,
 * and an "updateUserInfo" request from the page posts a UserInfoEvent on the default EventBus.
 */
package com.netease.lottery.manager.web.protocol

import androidx.lifecycle.lifecycleScope
import com.netease.lottery.event.UserInfoEvent
import com.netease.lottery.manager.UserManager
import com.netease.lottery.manager.web.fragment.BaseNEWebFragment
import com.netease.lottery.util.UserUtil
import com.netease.sdk.view.WebViewContainer
import app.protocol.ProtocolCallback

/**
 * 更新用户信息
 */
class UpdateUserInfoProtocol(
    mFragment: BaseNEWebFragment,
    mWebView: WebViewContainer?
) : WebProtocol<Any> {

    private val fragment = mFragment
    private val webView = mWebView

    init {
        // launchWhenResumed pauses collection whenever the fragment drops below RESUMED and
        // cancels it when the fragment is destroyed; the emitted value is unused, because the
        // message body comes from UserUtil.getUserInfo().
        fragment.lifecycleScope.launchWhenResumed {
            UserManager.getUserFlow().collect {
                webView?.sendMessage("setUserInfo", UserUtil.getUserInfo())
            }
        }
    }

    override fun getKey(): String {
        return "updateUserInfo"
    }

    override fun getValueClass(): Class<Any> {
        return Any::class.java
    }

    override fun handle(t: Any?, callback: ProtocolCallback?) {
        // The callback is never called, so the page gets no direct reply to this request.
        org.greenrobot.eventbus.EventBus.getDefault().post(UserInfoEvent())
    }
}
