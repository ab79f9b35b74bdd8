/*
 * Sends click tracking events for the match filter screen through LogReportSdk. Each public
 * reporter fixes an event name, the "click" event type, the "match_filter" page and a module, then
 * hands the caller's type and value to trackEvent, which builds the property map. Any null
 * property is left out of the map instead of being sent as null.
 */
package com.netease.lottery.competition.main_tab2.filter

import com.netease.lottery.logreport.LogReportSdk

object FilterTrackReporter {

    @JvmStatic
    fun reportRetryClick() {
        trackEvent("click_retry", "click", "match_filter", "net_error", "full_page", "match_filter_data", null)
    }

    @JvmStatic
    fun reportFilterClose(type: String) {
        trackEvent("close_filter", "click", "match_filter", "filter_close", type, "close", null)
    }

    @JvmStatic
    fun reportFilterConfirm(type: String, matchNum: Int) {
        trackEvent("confirm_filter", "click", "match_filter", "filter_confirm", type, "confirm", matchNum)
    }

    @JvmStatic
    fun reportLeagueSelect(type: String, selected: Boolean, leagueId: Any?) {
        // The flag becomes the value "select" or "unselect". The leagueId goes into extra_value
        // and is dropped when null.
        trackEvent("select_league", "click", "match_filter", "filter_league", type, if (selected) "select" else "unselect", leagueId)
    }

    @JvmStatic
    fun reportFilterTypeSwitch(type: String, value: String) {
        trackEvent("switch_filter_type", "click", "match_filter", "filter_type", type, value, null)
    }

    @JvmStatic
    fun reportSelectAllToggle(type: String, selectAll: Boolean) {
        trackEvent("toggle_select_all", "click", "match_filter", "filter_league", type, if (selectAll) "select_all" else "unselect_all", null)
    }

    private fun trackEvent(
        eventName: String,
        eventType: String,
        pageName: String,
        module: String,
        type: String?,
        value: Any?,
        extraValue: Any?
    ) {
        try {
            // page_name and module are always present. The map holds non-null values, so the
            // optional keys below are added only when their argument is non-null.
            val params = mutableMapOf<String, Any>(
                "page_name" to pageName,
                "module" to module
            )
            if (type != null) params["type"] = type
            if (value != null) params["value"] = value
            if (extraValue != null) params["extra_value"] = extraValue
            // Any Throwable from building the map or from the SDK call is caught and discarded, so
            // a reporting failure never reaches the calling UI code.
            LogReportSdk.track(
                eventName = eventName,
                properties = params,
                eventType = eventType
            )
        } catch (e: Throwable) {
        }
    }
}
