/*
 * Reports click events from the expert search page to LogReportSdk. Each public method is a
 * JVM-static entry point that fixes the event name, the click event type, the page name and a
 * module. It then fills type, value and an optional extra value and hands them to logEvent, which
 * turns them into one map and sends it.
 */
package com.netease.lottery.expert.search

import androidx.compose.runtime.internal.StabilityInferred
import com.netease.lottery.logreport.LogReportSdk

@StabilityInferred(parameters = 0)
object ExpertSearchTracker {
    @JvmStatic
    fun trackSubmitSearch(keyword: Any?) {
        logEvent(
            eventName = "submit_search",
            eventType = "click",
            pageName = "expert_search",
            module = "search_bar",
            type = "search",
            value = keyword
        )
    }

    @JvmStatic
    fun trackClearSearch() {
        logEvent(
            eventName = "clear_search",
            eventType = "click",
            pageName = "expert_search",
            module = "search_bar",
            type = "input",
            value = "clear"
        )
    }

    @JvmStatic
    fun trackOpenExpertDetail(isBasketball: Boolean, nickname: Any?, userId: Any?) {
        // The sport flag decides the type field, with true giving basketball and false giving
        // football. The nickname becomes value and userId goes in extra_value.
        logEvent(
            eventName = "open_expert_detail",
            eventType = "click",
            pageName = "expert_search",
            module = "search_result",
            type = if (isBasketball) "basketball" else "football",
            value = nickname,
            extraValue = userId
        )
    }

    @JvmStatic
    fun trackToggleFollow(follow: Boolean, userId: Any?) {
        // The follow flag is reported in value as the string follow or unfollow, not as a boolean,
        // so both actions share one event name.
        logEvent(
            eventName = "toggle_follow",
            eventType = "click",
            pageName = "expert_search",
            module = "search_result",
            type = "expert",
            value = if (follow) "follow" else "unfollow",
            extraValue = userId
        )
    }

    @JvmStatic
    fun trackRetryClick() {
        logEvent(
            eventName = "click_retry",
            eventType = "click",
            pageName = "expert_search",
            module = "net_error",
            type = "full_page",
            value = "expert_search_data"
        )
    }

    @JvmStatic
    fun trackLoginClick() {
        logEvent(
            eventName = "click_login",
            eventType = "click",
            pageName = "expert_search",
            module = "search_result",
            type = "account",
            value = "login"
        )
    }

    private fun logEvent(
        eventName: String,
        eventType: String,
        pageName: String,
        module: String,
        type: String? = null,
        value: Any? = null,
        extraValue: Any? = null
    ) {
        // Any exception thrown while building the map or calling track is caught and dropped, so a
        // failed report never reaches the UI code that called the tracker.
        runCatching {
            val data = mutableMapOf<String, Any>(
                "page_name" to pageName,
                "module" to module
            )
            // Null optional fields are left out of the map instead of being stored, because the
            // map's values are typed as non-null Any. The page_name and module keys are always
            // present.
            type?.let {
                data["type"] = it
            }
            value?.let {
                data["value"] = it
            }
            extraValue?.let {
                data["extra_value"] = it
            }
            LogReportSdk.track(eventName, data, eventType = eventType)
        }
    }
}
