/*
 * Sends click analytics for the league search page through LogReportSdk. Each public tracker fills
 * in the page name, module, type and value for one event, and the private track helper builds the
 * property map. The helper leaves out optional fields that are null. trackOpenLeagueDetail builds
 * its own map because it has to clean the league name and pick a sport label first. Both paths
 * catch every Throwable, so a failing report never reaches the caller.
 */
package com.netease.lottery.competition.database_page.search

import com.netease.lottery.logreport.LogReportSdk
import kotlin.text.Regex

/**
 * 联赛搜索页埋点。
 * 统一在此文件补齐公共字段，业务代码仅传入关心的业务字段：
 * - open_league_detail：sportType / leagueName / leagueId
 * - submit_search：keyword
 * - switch_tab：sport
 * - clear_search 及 click_retry：无额外参数
 */
object SearchTracker {

    /**
     * Sent as page_name by every event in this object, so all of the search page's events share
     * one page key.
     */
    private const val PAGE_NAME = "league_search"

    /** 提交搜索。传入：搜索词，自动补齐：page_name、module=search_bar、type=search */
    @JvmStatic
    fun trackSubmitSearch(keyword: String) {
        track(
            eventName = "submit_search",
            eventType = "click",
            pageName = PAGE_NAME,
            module = "search_bar",
            type = "search",
            value = keyword
        )
    }

    /** 清除搜索框。自动补齐：page_name、module=search_bar、type=input、value=clear */
    @JvmStatic
    fun trackClearSearch() {
        track(
            eventName = "clear_search",
            eventType = "click",
            pageName = PAGE_NAME,
            module = "search_bar",
            type = "input",
            value = "clear"
        )
    }

    /** 切换体育类型 tab。传入：sport，自动补齐：page_name、module=result_tab、type=sport */
    @JvmStatic
    fun trackSwitchTab(sport: String) {
        track(
            eventName = "switch_tab",
            eventType = "click",
            pageName = PAGE_NAME,
            module = "result_tab",
            type = "sport",
            value = sport
        )
    }

    /** 重试按钮。自动补齐：page_name、module=net_error、type=full_page、value=league_search_data */
    @JvmStatic
    fun trackClickRetry() {
        track(
            eventName = "click_retry",
            eventType = "click",
            pageName = PAGE_NAME,
            module = "net_error",
            type = "full_page",
            value = "league_search_data"
        )
    }

    /**
     * 搜索结果点击进入联赛详情。
     * 传入（业务）：sportType、leagueName、leagueId；自动补齐：page_name、module=search_result、type=football/basketball、
     * value=去除标签后的 leagueName、extra_value=leagueId
     */
    @JvmStatic
    fun trackOpenLeagueDetail(sportType: Int?, leagueName: String?, leagueId: Any?) {
        try {
            // Removes anything shaped like a tag, so "<b>A</b> League" becomes "A League". A null
            // name stays null, and the value field is then left out of the map.
            val cleanName = leagueName?.replace(Regex("<[^>]*>"), "")
            // Only sport type 2 maps to basketball. A null type and every other number fall back
            // to football.
            val typeStr = when (sportType) {
                2 -> "basketball"
                else -> "football"
            }
            val props = mutableMapOf<String, Any>(
                "page_name" to PAGE_NAME,
                "module" to "search_result",
                "type" to typeStr
            )
            if (cleanName != null) {
                props["value"] = cleanName
            }
            if (leagueId != null) {
                props["extra_value"] = leagueId
            }
            LogReportSdk.track("open_league_detail", props, "click")
        } catch (_: Throwable) {
        }
    }

    /**
     * Shared sender. page_name and module are always set, while type, value and extra_value are
     * added only when non-null, so an omitted argument produces no key at all rather than a null
     * entry. Any exception from building the map or from the SDK is caught and dropped.
     */
    private fun track(
        eventName: String,
        eventType: String,
        pageName: String,
        module: String,
        type: String? = null,
        value: String? = null,
        extraValue: Any? = null
    ) {
        try {
            val props = mutableMapOf<String, Any>(
                "page_name" to pageName,
                "module" to module
            )
            if (type != null) {
                props["type"] = type
            }
            if (value != null) {
                props["value"] = value
            }
            if (extraValue != null) {
                props["extra_value"] = extraValue
            }
            LogReportSdk.track(eventName, props, eventType)
        } catch (_: Throwable) {
        }
    }
}
