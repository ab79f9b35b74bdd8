/*
 * Turns a NotificationEvent from the page into an EventBus post: type "pay_success" becomes a
 * PayEvent carrying a numeric id, and any other non-null event is posted unchanged.
 */
package com.netease.lottery.manager.web.protocol

import app.protocol.ProtocolCallback
import com.netease.lottery.event.NotificationEvent
import com.netease.lottery.event.PayEvent
import org.greenrobot.eventbus.EventBus

class NotificationProtocol : WebProtocol<NotificationEvent> {

    override fun getValueClass(): Class<NotificationEvent> {
        return NotificationEvent::class.java
    }

    override fun handle(t: NotificationEvent?, callback: ProtocolCallback?) {
        // Only a String params is parsed: "42" gives PayEvent(42), while null or non-String params
        // give PayEvent(0); toInt throws NumberFormatException on non-numeric text.
        if (t?.type == "pay_success") {
            var id: Int? = null
            val param = (t.params as? String)
            if (param != null) {
                id = param.toInt()
            }
            EventBus.getDefault().post(PayEvent(id ?: 0))
        } else {
            // A null event is not posted.
            if (t != null) EventBus.getDefault().post(t)
        }
    }

    override fun getKey(): String {
        return "notification"
    }
}
