/*
 * Sends two analytics events through LogReportSdk.track. The private track helper builds each
 * event into a map that always holds page_name and module, plus the type, value and extra_value
 * keys when those are given. reportH5Event drops null or blank action keys. openPushTarget always
 * sends "open" as its value and the target id as extra_value.
 */
package com.netease.lottery.push

import com.netease.lottery.logreport.LogReportSdk

object PushReporter {
    @JvmStatic
    fun reportH5Event(actionKey: String?) {
        // Null, empty or whitespace-only keys return without sending anything.
        val safeAction = actionKey?.takeIf { it.isNotBlank() } ?: return
        track(
            eventName = "report_h5_event",
            eventType = null,
            pageName = "web_page",
            module = "h5_bridge",
            type = "legacy",
            value = safeAction,
        )
    }

    private fun track(
        eventName: String,
        eventType: String?,
        pageName: String,
        module: String,
        type: String? = null,
        value: String? = null,
        extraValue: Any? = null,
    ) {
        // Any Throwable thrown here is swallowed, so a reporting failure never reaches callers.
        try {
            LogReportSdk.track(
                eventName,
                mutableMapOf<String, Any>(
                    "page_name" to pageName,
                    "module" to module,
                ).apply {
                    // Null optional arguments leave their keys out, because the map's values are
                    // non-null Any.
                    type?.let { put("type", it) }
                    value?.let { put("value", it) }
                    extraValue?.let { put("extra_value", it) }
                },
                eventType,
            )
        } catch (_: Throwable) {
        }
    }

    @JvmStatic
    fun openPushTarget(type: String, targetId: Any?) {
        track(
            eventName = "open_push_target",
            eventType = "click",
            pageName = "app_main",
            module = "push_navigation",
            type = type,
            value = "open",
            extraValue = targetId,
        )
    }
}
