/*
 * Reports click, exposure and result events of the red-packet send page to LogReportSdk. Each
 * public method fixes the event name, event type, module, type and value for one user action,
 * mapping a boolean to one of two strings. It then hands these to reportEvent, which builds the
 * parameter map and calls LogReportSdk.track. The methods share no state and can be called in any
 * order, and @JvmStatic lets Java callers reach them on the class.
 */
package com.netease.lottery.competition.details.fragments.red_pocket.send

import com.netease.lottery.logreport.LogReportSdk

object RedPocketSendTracker {
    @JvmStatic
    fun trackAdjustCount(count: Any?) {
        // count is passed through unchanged as the value, so whatever type the caller gives is
        // what lands in the map.
        reportEvent("adjust_count", "click", "packet_count", "slider", count)
    }

    @JvmStatic
    fun trackClosePopup() {
        reportEvent("click_popup", "click", "agreement", "rule", "close")
    }

    @JvmStatic
    fun trackBeanRuleClick() {
        reportEvent("click_entry", "click", "agreement", "rule", "bean_rule")
    }

    @JvmStatic
    fun trackAgreementClick(isPurchase: Boolean) {
        reportEvent("click_entry", "click", "agreement", "link", if (isPurchase) "purchase_agreement" else "service_agreement")
    }

    @JvmStatic
    fun trackSendConfirm(confirm: Boolean) {
        reportEvent("click_popup", "click", "send", "confirm_pay", if (confirm) "confirm" else "cancel")
    }

    @JvmStatic
    fun trackRechargeAlertClick(goRecharge: Boolean) {
        reportEvent(
            "click_popup",
            "click",
            "recharge_alert",
            "red_bean",
            if (goRecharge) "go_recharge" else "cancel",
        )
    }

    @JvmStatic
    fun trackRecordClick() {
        reportEvent("click_entry", "click", "record", "entry", "record")
    }

    @JvmStatic
    fun trackSendClick(price: Any?, count: Any?) {
        // This is the only event carrying two values: type is "bean", value is the price and
        // extra_value is the count, so a call with (10, 3) reports value 10 and extra_value 3.
        reportEvent("click_send", "click", "send", "bean", value = price, extraValue = count)
    }

    @JvmStatic
    fun trackSendResult(success: Boolean) {
        reportEvent("send_result", "result", "send", "bean", if (success) "success" else "failure")
    }

    @JvmStatic
    fun trackAgreementExposure() {
        reportEvent("show_popup", "exposure", "agreement", "rule", "show")
    }

    @JvmStatic
    fun trackSendConfirmExposure() {
        reportEvent("show_popup", "exposure", "send", "confirm_pay", "show")
    }

    @JvmStatic
    fun trackRechargeAlertExposure() {
        reportEvent("show_popup", "exposure", "recharge_alert", "red_bean", "show")
    }

    /**
     * page_name is always "red_packet_send". type, value and extra_value are added only when
     * non-null, so a null count omits the key rather than storing null.
     */
    private fun reportEvent(
        eventName: String,
        eventType: String,
        module: String,
        type: String? = null,
        value: Any? = null,
        extraValue: Any? = null,
    ) {
        // Any exception from building the map or from LogReportSdk.track is caught and dropped, so
        // a tracking failure never reaches the calling UI code.
        runCatching {
            val params = mutableMapOf<String, Any?>(
                "page_name" to "red_packet_send",
                "module" to module,
            )
            type?.let { params["type"] = it }
            value?.let { params["value"] = it }
            extraValue?.let { params["extra_value"] = it }
            LogReportSdk.track(eventName, params, eventType)
        }
    }
}
