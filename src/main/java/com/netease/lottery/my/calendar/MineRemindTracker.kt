/*
 * Sends click, refresh and date-switch analytics events for the mine_remind page through
 * LogReportSdk. Each public method is @JvmStatic, so Java can call it without INSTANCE. Each one
 * fixes the event name, module and type, then forwards to trackEvent with an optional value and
 * extra value. trackEvent builds the property map and swallows any Throwable, so callers need no
 * error handling.
 */
package com.netease.lottery.my.calendar

import com.netease.lottery.logreport.LogReportSdk

object MineRemindTracker {
    /**
     * This is sent as page_name on every event.
     */
    private const val PAGE = "mine_remind"

    @JvmStatic
    fun trackOpenMatchList() {
        trackEvent("open_match_list", PAGE, "follow_match", "page", "match_list", null, "click")
    }

    @JvmStatic
    fun trackOpenExpertList() {
        trackEvent("open_expert_list", PAGE, "expert_area", "page", "expert_list", null, "click")
    }

    @JvmStatic
    fun trackSwitchDate(date: String?) {
        trackEvent("switch_date", PAGE, "calendar", null, date, null, "click")
    }

    @JvmStatic
    fun trackRetryClick() {
        trackEvent("click_retry", PAGE, "net_error", "full_page", "calendar_data", null, "click")
    }

    @JvmStatic
    fun trackPullRefresh() {
        // This is the only event with the event type "refresh", and it sends no value.
        trackEvent("pull_refresh", PAGE, "page", "pull", null, null, "refresh")
    }

    @JvmStatic
    fun trackRecommendMatchClick(matchId: Any?) {
        trackEvent("click_recommend_match", PAGE, "follow_match", "recommend", "recommend", matchId, "click")
    }

    @JvmStatic
    fun trackOpenDetail(matchId: Any?) {
        trackEvent("open_detail", PAGE, "follow_match", "match", "match_detail", matchId, "click")
    }

    @JvmStatic
    fun trackExpertCardClick(live: Boolean, expertId: Any?) {
        // The live flag picks the value, so true sends "live" and false sends "profile".
        trackEvent("click_expert_card", PAGE, "expert_area", "expert", if (live) "live" else "profile", expertId, "click")
    }

    @JvmStatic
    fun trackTaskButtonClick(receive: Boolean, userTaskId: Any?) {
        trackEvent("click_task_button", PAGE, "task", "gift_task", if (receive) "receive" else "go", userTaskId, "click")
    }

    @JvmStatic
    fun trackRemindClick(extraValue: Any?) {
        trackEvent("click_remind", PAGE, "remind", "notice", "service_notice", extraValue, "click")
    }

    @JvmStatic
    fun trackExpandMatchClick() {
        trackEvent("click_expand_match", PAGE, "follow_match", "expand", "expand", null, "click")
    }

    private fun trackEvent(
        name: String,
        pageName: String,
        module: String,
        type: String?,
        value: Any?,
        extraValue: Any?,
        eventType: String
    ) {
        try {
            // The map holds non-null Any values, so page_name and module are always present and
            // optional entries are added only when non-null.
            val properties = mutableMapOf<String, Any>("page_name" to pageName, "module" to module)
            // Null arguments are left out rather than sent as null, so trackSwitchDate(null) sends
            // only page_name and module.
            type?.let { properties["type"] = it }
            value?.let { properties["value"] = it }
            extraValue?.let { properties["extra_value"] = it }
            LogReportSdk.track(name, properties, eventType)
        } catch (ignored: Throwable) {
            // Tracking failures must not affect the caller.
        }
    }
}
