/*
 * Reports the ask-expert list's clicks and refreshes through LogReportSdk: each public method
 * fixes the event's name, event type, module and tags, and report builds the properties.
 */
package askexpert

import com.netease.lottery.logreport.LogReportSdk

/** Tracking events of the "ask an expert" list. */
object EventTracker {
    private const val PAGE = "ask_expert"

    @JvmStatic
    fun trackMyWishClick() = report("click_my_wish", "click", "toolbar", "entry", "my_wish")

    @JvmStatic
    fun trackRefresh() = report("pull_refresh", "refresh", "page", "pull", null)

    @JvmStatic
    fun trackRetryClick() = report("click_retry", "click", "net_error", "full_page", null)

    @JvmStatic
    fun trackUser(userId: Any?) = report("open_expert_detail", "click", "expert_list", "expert", userId)

    /** [action] names what was tapped on the expert's row ("submit_wish", "private_ask"). */
    @JvmStatic
    fun track(action: String, userId: Any?) = report(action, "click", "expert_list", "expert", userId)

    /**
     * The map always holds page_name and module; type and value join only when non-null, so
     * trackRefresh sends page_name, module and type alone. Any Throwable is swallowed, so
     * reporting can't fail the caller.
     */
    private fun report(eventName: String, eventType: String, module: String, type: String?, value: Any?) {
        try {
            val props = mutableMapOf<String, Any>("page_name" to PAGE, "module" to module)
            if (type != null) props["type"] = type
            if (value != null) props["value"] = value
            LogReportSdk.track(eventName, props, eventType)
        } catch (_: Throwable) {
        }
    }
}
