/*
 * Reports user actions on the number lottery pages as tracking events. Each public function fixes
 * an event name, an event type, one of four page names and a module, then passes its own type and
 * value to report. report builds the property map from these and hands it to LogReportSdk.track.
 * The same event name, such as click_retry or pull_refresh, recurs on several pages, and only
 * page_name tells those events apart.
 */
package stat

import com.netease.lottery.logreport.LogReportSdk

/**
 * Tracking events of the number lottery pages: the main list, its detail, the prize history and
 * the reminder settings.
 */
object StatTracker {
    /**
     * These are the page_name values, and each event function picks exactly one.
     */
    private const val MAIN = "num_lottery"
    private const val DETAIL = "num_lottery_detail"
    private const val HISTORY = "num_lottery_history"
    private const val SETTINGS = "push_settings_num_lottery"

    @JvmStatic
    fun trackPullRefresh() = report("pull_refresh", "refresh", MAIN, "page", "pull", null)

    @JvmStatic
    fun trackErrorRetryClick() = report("click_retry", "click", MAIN, "net_error", "full_page", null)

    @JvmStatic
    fun trackTipShow() = report("show_tip", "exposure", MAIN, "tip", "tip", null)

    @JvmStatic
    fun trackSettingClick() = report("click_setting", "click", MAIN, "toolbar", "entry", "setting")

    /**
     * Here the caller's argument is sent as the value, under the fixed type lottery.
     */
    @JvmStatic
    fun trackDetailClick(type: Any?) = report("open_lottery_detail", "click", MAIN, "lottery_list", "lottery", type)

    @JvmStatic
    fun trackTrendChartClick(gameType: Any?) = report("click_trend_chart", "click", MAIN, "lottery_card", "game", gameType)

    @JvmStatic
    fun trackFilterToolClick(gameType: Any?) = report("click_filter_tool", "click", MAIN, "lottery_card", "game", gameType)

    @JvmStatic
    fun onSchemeClick(threadId: Any?) = report("open_scheme_detail", "click", DETAIL, "scheme_list", "scheme", threadId)

    @JvmStatic
    fun onRetryClick() = report("click_retry", "click", DETAIL, "net_error", "full_page", null)

    @JvmStatic
    fun onPullRefresh() = report("pull_refresh", "refresh", DETAIL, "page", "pull", null)

    @JvmStatic
    fun trackTrendChartEntry(gameType: Any?) = report("click_trend_chart", "click", DETAIL, "header", "game", gameType)

    @JvmStatic
    fun trackFilterToolEntry(gameType: Any?) = report("click_filter_tool", "click", DETAIL, "header", "game", gameType)

    @JvmStatic
    fun trackHistoryPrizeEntry(gameType: Any?) = report("open_prize_history", "click", DETAIL, "header", "game", gameType)

    @JvmStatic
    fun trackHappy8Option(optionName: Any?) = report("select_option", "click", DETAIL, "header", "option", optionName)

    /**
     * The flag chooses the type, expand or collapse, and degree becomes the value.
     */
    @JvmStatic
    fun trackExpand(isExpand: Boolean, degree: Any?) =
        report("toggle_expand", "click", HISTORY, "prize_list", if (isExpand) "expand" else "collapse", degree)

    @JvmStatic
    fun trackOptionSelect(option: Any?) = report("select_option", "click", HISTORY, "filter", "option", option)

    @JvmStatic
    fun trackRetry() = report("click_retry", "click", HISTORY, "net_error", "full_page", null)

    /**
     * Only enable == true reports enable, so false and null both report disable.
     */
    @JvmStatic
    fun trackRemindSwitch(type: Any?, enable: Boolean?) =
        report("toggle_reminder", "click", SETTINGS, "remind_list", if (enable == true) "enable" else "disable", type)

    /**
     * Unlike the other functions, the caller's own type fills the type slot here. A null type or
     * position drops that key.
     */
    @JvmStatic
    fun trackSortOrder(type: Any?, position: Any?) = report("change_sort", "click", SETTINGS, "sort_list", type, position)

    /** A null type or value leaves its key out; tracking never throws into the caller. */
    private fun report(eventName: String, eventType: String, pageName: String, module: String, type: Any?, value: Any?) {
        try {
            // Every event carries these two keys, and neither can be null because both come from
            // non-null parameters.
            val props = mutableMapOf<String, Any>("page_name" to pageName, "module" to module)
            // The check is needed because the map's values are typed as non-null Any.
            if (type != null) props["type"] = type
            if (value != null) props["value"] = value
            LogReportSdk.track(eventName, props, eventType)
        } catch (_: Throwable) {
        }
    }
}
