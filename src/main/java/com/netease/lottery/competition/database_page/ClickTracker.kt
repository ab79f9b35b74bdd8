/*
 * Sends the competition database page's analytics events to LogReportSdk, each under its own event
 * name and with page_name fixed to "competition_database". Every public reporter passes fixed
 * module, type and value labels, plus any caller-given name or ID, into the private track helper.
 * The helper builds the parameter map, leaves out null fields and calls the SDK. It runs the whole
 * step inside runCatching, so callers never see a failure.
 */
package com.netease.lottery.competition.database_page

import com.netease.lottery.logreport.LogReportSdk

object ClickTracker {
    /**
     * 点击入口（搜索）
     */
    @JvmStatic
    fun reportEntryClick() {
        // Positional arguments follow track's order, so "league_search" is the value and null
        // means no extra_value key is sent.
        track("click_entry", "click", "competition_database", "toolbar", "page", "league_search", null)
    }

    /**
     * 打开详情（联赛）
     * @param leagueId 联赛ID
     */
    @JvmStatic
    fun reportDetailOpen(leagueId: Any?) {
        track(
            eventName = "open_detail",
            eventType = "click",
            pageName = "competition_database",
            module = "today_match",
            type = "league",
            value = "today_league_detail",
            extraValue = leagueId
        )
    }

    /**
     * click_retry 点击重试
     */
    @JvmStatic
    fun reportRetryClick() {
        track(
            eventName = "click_retry",
            eventType = "click",
            pageName = "competition_database",
            module = "net_error",
            type = "full_page",
            value = "database_data",
            extraValue = null
        )
    }

    /**
     * pull_refresh 下拉刷新
     */
    @JvmStatic
    fun reportPullRefresh() {
        track(
            eventName = "pull_refresh",
            eventType = "refresh",
            pageName = "competition_database",
            module = "page",
            type = "pull",
            value = null,
            extraValue = null
        )
    }

    /**
     * select_category 选择分类
     * @param categoryName 分类名称
     * @param categoryId 分类ID
     */
    @JvmStatic
    fun reportCategorySelect(categoryName: String?, categoryId: Any?) {
        track(
            eventName = "select_category",
            eventType = "click",
            pageName = "competition_database",
            module = "category_tab",
            type = "category",
            value = categoryName,
            extraValue = categoryId
        )
    }

    /**
     * select_country 选择国家
     * @param countryName 国家名称
     * @param countryId 国家ID
     */
    @JvmStatic
    fun reportCountrySelect(countryName: String?, countryId: Any?) {
        track(
            eventName = "select_country",
            eventType = "click",
            pageName = "competition_database",
            module = "country_tab",
            type = "country",
            value = countryName,
            extraValue = countryId
        )
    }

    /**
     * select_league 选择联赛
     * @param leagueId 联赛ID
     */
    @JvmStatic
    fun reportLeagueSelect(leagueId: Any?) {
        track(
            eventName = "select_league",
            eventType = "click",
            pageName = "competition_database",
            module = "league_list",
            type = "league",
            value = "list_league_detail",
            extraValue = leagueId
        )
    }

    /**
     * switch_tab 切换运动 Tab 上报
     * @param sport football / basketball
     */
    @JvmStatic
    fun reportSportSwitch(sport: String) {
        track(
            eventName = "switch_tab",
            eventType = "click",
            pageName = "competition_database",
            module = "sport_tab",
            type = "sport",
            value = sport,
            extraValue = null
        )
    }

    /**
     * Builds a String-to-Any map in which page_name and module are always present. type, value and
     * extra_value are added only when they are non-null, so reportPullRefresh sends just
     * page_name, module and type "pull".
     */
    private fun track(
        eventName: String,
        eventType: String,
        pageName: String,
        module: String,
        type: String?,
        value: String?,
        extraValue: Any?
    ) {
        // Any exception from building the map or from LogReportSdk.track is caught into a Result
        // that is then dropped.
        runCatching {
            val params = mutableMapOf<String, Any>()
            params["page_name"] = pageName
            params["module"] = module
            // The map holds non-null values only, so a null optional field is left out rather than
            // stored as null.
            type?.let { params["type"] = it }
            value?.let { params["value"] = it }
            extraValue?.let { params["extra_value"] = it }
            // The SDK takes the event name first and the event type ("click" or "refresh") last.
            LogReportSdk.track(eventName, params, eventType)
        }
        // 埋点失败不影响业务
    }
}
