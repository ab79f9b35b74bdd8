/*
 * Relays the PurchaseThread object received with a "purchaseThread" call to subscribers by posting
 * it on the default EventBus; the callback is never answered.
 */
package com.netease.lottery.manager.web.protocol

import app.protocol.ProtocolCallback
import com.netease.lottery.event.PurchaseThread
import org.greenrobot.eventbus.EventBus

class PurchaseThreadProtocol : WebProtocol<PurchaseThread> {
    override fun getValueClass(): Class<PurchaseThread> {
        return PurchaseThread::class.java
    }

    override fun handle(t: PurchaseThread?, callback: ProtocolCallback?) {
        // A null parameter is dropped and nothing reaches EventBus.getDefault().post.
        t?: return
        // The received object itself is the event, so it reaches subscribers registered for
        // PurchaseThread.
        EventBus.getDefault().post(t)
    }

    override fun getKey(): String {
        return "purchaseThread"
    }
}
