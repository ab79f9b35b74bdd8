/*
 * Forwards app-wide EventBus events to the web page as messages: "callPayEvent" carries the pay
 * type and "closeNumberRecharge" carries no payload. It answers no page call, and it stays
 * subscribed only from the fragment view's creation until its destruction.
 */
package com.netease.lottery.manager.web.protocol

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.netease.lottery.event.CloseNumberRechargeEvent
import com.netease.lottery.event.PayEvent
import com.netease.lottery.manager.web.fragment.BaseNEWebFragment
import com.netease.sdk.view.WebViewContainer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class EventBusProtocol(
    private val fragment: BaseNEWebFragment,
    private val webView: WebViewContainer?,
) {
    private val observer = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun registerEventBus() {
            EventBus.getDefault().register(this@EventBusProtocol)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun unregisterEventBus() {
            EventBus.getDefault().unregister(this@EventBusProtocol)
        }
    }

    init {
        // The fragment's view must already exist when this is built, since the view lifecycle
        // owner is read here; an observer added late is still brought up to the current state, so
        // ON_CREATE registration still runs.
        fragment.viewLifecycleOwner.lifecycle.addObserver(observer)
    }

    @Subscribe
    fun onPayEvent(event: PayEvent) {
        webView?.sendMessage("callPayEvent", event.type)
    }

    @Subscribe
    fun onPayEvent(event: CloseNumberRechargeEvent) {
        webView?.sendMessage("closeNumberRecharge", null)
    }
}
