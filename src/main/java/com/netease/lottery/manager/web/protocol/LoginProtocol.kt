/*
 * Gives a web page the logged-in user's info, opening the login screen first when nobody is logged
 * in. The protocol subscribes itself to the default EventBus for the span of the fragment's view
 * lifecycle. It keeps the last callback and answers it again whenever a LoginEvent arrives.
 */
package com.netease.lottery.manager.web.protocol

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.netease.lottery.base.LinkInfo
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.web.fragment.BaseNEWebFragment
import com.netease.lottery.util.UserUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import app.protocol.ProtocolCallback

class LoginProtocol(private val mFragment: BaseNEWebFragment) : WebProtocol<Any> {

    /**
     * Registers on ON_CREATE and unregisters on ON_DESTROY, so the protocol stops receiving
     * LoginEvent once the fragment's view is destroyed.
     */
    private val mObserver: LifecycleObserver = object : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun registerEventBus() {
            EventBus.getDefault().register(this@LoginProtocol)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun unregisterEventBus() {
            EventBus.getDefault().unregister(this@LoginProtocol)
        }
    }

    /**
     * Only the latest caller is kept, so a second handle call replaces the first one, which then
     * never gets an answer from a later login.
     */
    private var callback: ProtocolCallback? = null

    init {
        // viewLifecycleOwner throws if the fragment has no view yet, so this protocol must be
        // built after the fragment's view exists.
        mFragment.viewLifecycleOwner.lifecycle.addObserver(mObserver)
    }

    override fun getValueClass(): Class<Any> {
        return Any::class.java
    }

    override fun handle(param: Any?, callback: ProtocolCallback?) {
        this.callback = callback
        if (UserUtil.isLogin()) {
            this.callback?.onResult(UserUtil.getUserInfo())
        } else {
            val linkInfo = LinkInfo()
            linkInfo._rec_column = ""
            linkInfo._rec_pm = ""
            linkInfo._rec_pt = "BaseWebView"
            linkInfo.plat = "10"
            LoginActivity.LAUNCHER.launch(mFragment.activity, linkInfo)
        }
    }

    override fun getKey(): String {
        return "login"
    }

    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        callback?.onResult(UserUtil.getUserInfo())
    }
}
