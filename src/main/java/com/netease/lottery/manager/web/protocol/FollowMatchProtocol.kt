/*
 * Passes FollowMatchEvent both ways between the page and the app. A "followMatch" call is posted
 * on EventBus, and every FollowMatchEvent seen on the bus goes to the page as
 * "onFollowMatchEvent", except the one this page just posted. Bus registration lasts from the
 * creation of the fragment's view lifecycle until its destruction.
 */
package com.netease.lottery.manager.web.protocol

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.protocol.ProtocolCallback
import com.netease.lottery.event.FollowMatchEvent
import com.netease.lottery.manager.web.fragment.BaseNEWebFragment
import com.netease.sdk.view.WebViewContainer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FollowMatchProtocol(
    private val fragment: BaseNEWebFragment,
    private val webView: WebViewContainer?,
) : WebProtocol<FollowMatchEvent> {
    private val observer = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
            EventBus.getDefault().register(this@FollowMatchProtocol)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            EventBus.getDefault().unregister(this@FollowMatchProtocol)
        }
    }

    init {
        fragment.viewLifecycleOwner.lifecycle.addObserver(observer)
    }

    /**
     * Holds the last event posted from the page; it is compared by identity, not equality, in
     * onFollowMatchEvent and cleared once that echo arrives.
     */
    private var followEvent: FollowMatchEvent? = null

    override fun getKey(): String {
        return "followMatch"
    }

    override fun getValueClass(): Class<FollowMatchEvent> {
        return FollowMatchEvent::class.java
    }

    override fun handle(param: FollowMatchEvent?, callback: ProtocolCallback?) {
        // This is stored before posting because EventBus's default posting mode calls the
        // subscriber below on the same thread during post, and the subscriber must already see it.
        followEvent = param
        EventBus.getDefault().post(param)
    }

    @Subscribe
    fun onFollowMatchEvent(event: FollowMatchEvent) {
        // The event posted by this protocol itself is not sent back to the page.
        if (event === followEvent) {
            followEvent = null
        } else {
            webView?.sendMessage("onFollowMatchEvent", event)
        }
    }
}
