/*
 * Builds and sends analytics events for the data-service pages. Each public method is marked
 * @JvmStatic, so Java code can call it as a static method. Each one fills in a fixed event name,
 * event type, page, module, type and value, and passes them to the private trackEvent. trackEvent
 * puts the parameters in a map and hands it to LogReportSdk. Several purchase methods first turn a
 * numeric product type into a key with mapTypeIdToKey, and they report nothing when the number has
 * no key. Any error thrown while reporting is caught, so a tracking call never breaks the caller.
 */
package com.netease.lottery.dataservice

import com.netease.lottery.logreport.LogReportSdk

/**
 * 数据服务模块统一埋点入口。
 * 按 trackEvent(eventName, eventType, pageName, module, key, value, extraValue) 分发到各业务上报点。
 */
object DataServiceTracker {

    // ---------- 数据服务首页 (data_service) ----------

    @JvmStatic
    fun switchTab(tab: String) {
        trackEvent(
            "switch_tab", "click",
            "data_service", "service_tab",
            "service", tab, null
        )
    }

    /**
     * Only indexes 0, 1 and 2 have a tab key. For example, index 1 reports the value "macau_star",
     * and any other index reports nothing.
     */
    @JvmStatic
    fun switchTabByIndex(index: Int) {
        when (index) {
            0 -> switchTab("relottery_index")
            1 -> switchTab("macau_star")
            2 -> switchTab("dish_road")
        }
    }

    @JvmStatic
    fun clickFeedback() {
        trackEvent(
            "click_entry", "click",
            "data_service", "option_menu",
            "menu", "feedback", null
        )
    }

    @JvmStatic
    fun clickIntro() {
        trackEvent(
            "click_entry", "click",
            "data_service", "option_menu",
            "menu", "intro", null
        )
    }

    @JvmStatic
    fun clickModelDemo() {
        trackEvent(
            "click_entry", "click",
            "data_service", "toolbar",
            "page", "model_demo", null
        )
    }

    @JvmStatic
    fun clickLogin() {
        // This is sent under the page "data_service_purchase", not "data_service", and both its
        // type and value are "login".
        trackEvent(
            "click_login", "click",
            "data_service_purchase", "account",
            "login", "login", null
        )
    }

    // ---------- 购买页 (data_service_purchase) ----------

    @JvmStatic
    fun clickStartTrial(pageName: String, serviceKey: String, productId: Any?) {
        // The caller supplies both the page and the service key, so the same start_trial event can
        // come from different pages. A null productId leaves extra_value out of the map.
        trackEvent(
            "start_trial", "click",
            pageName, "index_list",
            serviceKey, "free_trial", productId
        )
    }

    @JvmStatic
    fun selectProduct(typeId: Int, tierName: Any?, productId: Any?) {
        // An unmapped typeId, such as 5, returns here before anything is reported.
        val serviceKey = mapTypeIdToKey(typeId) ?: return
        trackEvent(
            "select_product", "click",
            "data_service_purchase", "service_selector",
            serviceKey, tierName, productId
        )
    }

    @JvmStatic
    fun purchaseService(typeId: Int, isRenew: Boolean, productId: Any?) {
        // The renew or submit value is chosen before the type check, but it is only used if typeId
        // maps to a key.
        val userAction = if (isRenew) "renew" else "submit"
        val serviceKey = mapTypeIdToKey(typeId) ?: return
        trackEvent(
            "purchase_service", "click",
            "data_service_purchase", "purchase_bar",
            serviceKey, userAction, productId
        )
    }

    @JvmStatic
    fun clickSuccessDialog(typeId: Int, goSetting: Boolean) {
        // A true goSetting reports "go_setting". Any other choice, including dismissing the
        // dialog, reports "close".
        val dataValue = if (goSetting) "go_setting" else "close"
        val serviceKey = mapTypeIdToKey(typeId) ?: return
        trackEvent(
            "click_popup", "click",
            "data_service_purchase", "open_success_dialog",
            serviceKey, dataValue, null
        )
    }

    @JvmStatic
    fun clickRechargeAlert(goRecharge: Boolean) {
        // The type is fixed to "red_bean" and does not depend on the product, so no typeId mapping
        // is needed.
        val dataValue = if (goRecharge) "go_recharge" else "cancel"
        trackEvent(
            "click_popup", "click",
            "data_service_purchase", "recharge_alert",
            "red_bean", dataValue, null
        )
    }

    @JvmStatic
    fun showOpenSuccessPopup(typeId: Int) {
        val serviceKey = mapTypeIdToKey(typeId) ?: return
        trackEvent(
            "show_popup", "exposure",
            "data_service_purchase", "open_success_dialog",
            serviceKey, "show", null
        )
    }

    @JvmStatic
    fun showRechargeGuidePopup() {
        trackEvent(
            "show_popup", "exposure",
            "data_service_purchase", "recharge_guide",
            "service", "show", null
        )
    }

    @JvmStatic
    fun purchaseResult(typeId: Int, success: Boolean, productId: Any?) {
        // This is reported with the event type "result" instead of "click", so it can be counted
        // apart from the button tap made by purchaseService.
        val userAction = if (success) "success" else "failure"
        val serviceKey = mapTypeIdToKey(typeId) ?: return
        trackEvent(
            "purchase_result", "result",
            "data_service_purchase", "purchase_bar",
            serviceKey, userAction, productId
        )
    }

    // ---------- 指数服务 (relottery_index) ----------

    @JvmStatic
    fun openIndexDetail(matchId: Any?) {
        trackEvent(
            "open_index_detail", "click",
            "relottery_index", "index_list",
            "match", "detail", matchId
        )
    }

    // ---------- 五星指数 (macau_star) ----------

    @JvmStatic
    fun openMacauStarDetail(matchId: Any?) {
        trackEvent(
            "open_macau_star_detail", "click",
            "macau_star", "match_list",
            "match", "detail", matchId
        )
    }

    @JvmStatic
    fun openRankDetail(pageName: String, itemId: Any?) {
        trackEvent(
            "open_detail", "click",
            pageName, "rank_list",
            "row", "detail", itemId
        )
    }

    @JvmStatic
    fun clickSort(pageName: String, sortType: String, ascending: Boolean) {
        // A true ascending flag reports "asc" and false reports "desc", with the caller's sortType
        // as the type.
        val dataValue = if (ascending) "asc" else "desc"
        trackEvent(
            "click_sort", "click",
            pageName, "sort",
            sortType, dataValue, null
        )
    }

    @JvmStatic
    fun loadMore(pageName: String, module: String, offset: Int) {
        // The Int offset is sent as the value, and no type is sent. An offset of 0 is still
        // reported, because only null values are left out.
        trackEvent(
            "load_more", "load_more",
            pageName, module,
            null, offset, null)
    }

    // ---------- 澳门联赛 (macau_league_distribute) ----------

    @JvmStatic
    fun openLeagueDistribute(pageName: String) {
        trackEvent(
            "open_league_distribute", "click",
            pageName, "service_header",
            "league", "distribute", null
        )
    }

    @JvmStatic
    fun openLeagueDetail(pageName: String, leagueId: Any?) {
        trackEvent(
            "open_league_detail", "click",
            pageName, "service_header",
            "league", "detail", leagueId
        )
    }

    @JvmStatic
    fun selectLeagueFilter(pageName: String, leagueName: Any?, leagueId: Any?) {
        trackEvent(
            "select_league", "click",
            pageName, "league_filter",
            "league", leagueName, leagueId
        )
    }

    @JvmStatic
    fun openMacauLeagueDetail(leagueId: Any?) {
        trackEvent(
            "open_league_detail", "click",
            "macau_league_distribute", "league_list",
            "league", "detail", leagueId
        )
    }

    @JvmStatic
    fun renewService(pageName: String, serviceKey: String, productId: Any?) {
        trackEvent(
            "renew_service", "click",
            pageName, "service_header",
            serviceKey, "renew", productId
        )
    }

    @JvmStatic
    fun openService(pageName: String, productId: Any?) {
        // The page name is used twice, as page_name and again as type.
        trackEvent(
            "open_service", "click",
            pageName, "index_list",
            pageName, "subscribe", productId
        )
    }

    @JvmStatic
    fun clickTrialCard(pageName: String, serviceKey: String) {
        // This uses the same event name as clickStartTrial. It differs by the value "trial_card"
        // and by having no product id.
        trackEvent(
            "start_trial", "click",
            pageName, "index_list",
            serviceKey, "trial_card", null
        )
    }

    @JvmStatic
    fun activatePresentDays(pageName: String, module: String) {
        // The caller supplies the module, and the page name is repeated as the type.
        trackEvent(
            "activate_present_days", "click",
            pageName, module,
            pageName, "present_days", null
        )
    }

    @JvmStatic
    fun openServiceMatchDetail(matchId: Any?) {
        // This reuses the event name "open_index_detail" but reports it under the page
        // "service_league_detail".
        trackEvent(
            "open_index_detail", "click",
            "service_league_detail", "match_list",
            "match", "detail", matchId
        )
    }

    // ---------- 错误处理 ----------

    @JvmStatic
    fun clickRetry(pageName: String, dataValue: String) {
        // The value comes from the caller, so its meaning depends on the calling page.
        trackEvent(
            "click_retry", "click",
            pageName, "net_error",
            "full_page", dataValue, null
        )
    }

    @JvmStatic
    fun pullRefresh(pageName: String) {
        // Both value and extra value are null, so only page_name, module and type are sent.
        trackEvent(
            "pull_refresh", "refresh",
            pageName, "page",
            "pull", null, null)
    }

    @JvmStatic
    fun openDishRoadDetail(matchId: Any?) {
        trackEvent(
            "open_dish_road_detail", "click",
            "dish_road", "match_list",
            "match", "detail", matchId
        )
    }

    @JvmStatic
    fun clickContinuousRed(pageName: String) {
        trackEvent(
            "open_continuous_red", "click",
            pageName, "service_header",
            pageName, "continuous_red", null
        )
    }

    @JvmStatic
    fun clickGoSetting(pageName: String) {
        trackEvent(
            "click_entry", "click",
            pageName, "push_tip",
            "page", "go_setting", null
        )
    }

    @JvmStatic
    fun clickHelp(pageName: String) {
        trackEvent(
            "click_entry", "click",
            pageName, "service_header",
            "page", "help", null
        )
    }

    // ---------- 通用分发 ----------

    /**
     * 产品服务类型 ID 映射为埋点事件中使用的 type 字符串。
     */
    private fun mapTypeIdToKey(typeId: Int): String? {
        // Maps product type ids to keys: 2, 3, 4 and 6 have keys, and every other id gives null.
        // For example, typeId 3 gives "macau_star".
        return when (typeId) {
            4 -> "odds_alert"
            2 -> "cross_trade"
            3 -> "macau_star"
            6 -> "relottery_index"
            else -> null
        }
    }

    private fun trackEvent(
        eventName: String,
        eventType: String,
        pageName: String,
        module: String,
        type: String?,
        value: Any?,
        extraValue: Any? = null
    ) {
        // Catching Throwable covers errors from map building and from the SDK alike, so click
        // handlers never see a tracking failure.
        try {
            // The map only accepts non-null values, so nullable fields are added below only when
            // present.
            val params = mutableMapOf<String, Any>(
                "page_name" to pageName,
                "module" to module
            )
            type?.let { params["type"] = it }
            value?.let { params["value"] = it }
            extraValue?.let { params["extra_value"] = it }
            LogReportSdk.track(eventName, params, eventType)
        } catch (_: Throwable) {
        }
    }
}
