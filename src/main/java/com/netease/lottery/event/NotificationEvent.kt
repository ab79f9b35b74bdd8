/*
 * Event holding a free-form type string, with companion constants for known types, and an untyped
 * payload.
 */
package com.netease.lottery.event

data class NotificationEvent(var type: String? = null, var params: Any? = null) : BaseEvent() {
    companion object {
        const val PACK_SERVICE = "pack"
        const val EVALUATE = "evaluate"
        const val PAY_EVENT_PAY_TRADEID = "pay_tradeId"
        const val PAY_EVENT_SUCCESS = "pay_success"
    }
}
