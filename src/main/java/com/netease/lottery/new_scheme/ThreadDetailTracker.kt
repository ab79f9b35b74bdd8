/*
 * Sends analytics events for the thread detail page and its any-nine hit detail list through
 * LogReportSdk. Every public method just places fixed strings and its own arguments into the
 * private track method, which builds the parameter map and makes the SDK call. Related actions
 * share one event name and are told apart by module, type and value. The methods are @JvmStatic so
 * Java code can call them directly on the object.
 */
package com.netease.lottery.new_scheme

import com.netease.lottery.logreport.LogReportSdk

object ThreadDetailTracker {

    /**
     * Page name for every event except the four that use PAGE_ANYNINE_HIT_DETAIL.
     */
    private const val PAGE = "thread_detail"
    /**
     * Used only by trackClickRetryHitDetail, trackLoadMore, trackPullRefreshHitDetail and
     * trackOpenThreadDetail.
     */
    private const val PAGE_ANYNINE_HIT_DETAIL = "anynine_hit_detail"

    /**
     * expertId goes into extra_value; a null id simply leaves that key out.
     */
    @JvmStatic
    fun trackOpenExpertDetail(expertId: Any?) {
        track(
            eventName = "open_expert_detail",
            eventType = "click",
            pageName = PAGE,
            module = "expert_info",
            type = "expert",
            value = "expert_profile",
            extraValue = expertId
        )
    }

    /**
     * Sends no type or value, so the map holds only page_name=thread_detail and module=page.
     */
    @JvmStatic
    fun trackPullRefresh() {
        track(
            eventName = "pull_refresh",
            eventType = "refresh",
            pageName = PAGE,
            module = "page"
        )
    }

    /**
     * value is always success. anyNine picks the type, anynine or scheme, the same split that
     * trackPurchaseScheme uses.
     */
    @JvmStatic
    fun trackPurchaseResult(anyNine: Boolean, schemeId: Any?) {
        track(
            eventName = "purchase_result",
            eventType = "result",
            pageName = PAGE,
            module = "bottom_pay",
            type = if (anyNine) "anynine" else "scheme",
            value = "success",
            extraValue = schemeId
        )
    }

    /**
     * action is sent as value unchanged. For example, ("pay", true, 7) sends type=anynine,
     * value=pay and extra_value=7.
     */
    @JvmStatic
    fun trackPurchaseScheme(action: String, anyNine: Boolean, schemeId: Any?) {
        track(
            eventName = "purchase_scheme",
            eventType = "click",
            pageName = PAGE,
            module = "bottom_pay",
            type = if (anyNine) "anynine" else "scheme",
            value = action,
            extraValue = schemeId
        )
    }

    @JvmStatic
    fun trackShareContent(schemeId: Any?) {
        track(
            eventName = "share_content",
            eventType = "click",
            pageName = PAGE,
            module = "toolbar",
            type = "scheme",
            value = "share",
            extraValue = schemeId
        )
    }

    /**
     * Shares the event name show_popup with trackShowProtectionPopup; only the type, buy_success
     * or protection_plan, separates the two.
     */
    @JvmStatic
    fun trackShowBuySuccessPopup(schemeId: Any?) {
        track(
            eventName = "show_popup",
            eventType = "exposure",
            pageName = PAGE,
            module = "popup",
            type = "buy_success",
            value = "show",
            extraValue = schemeId
        )
    }

    @JvmStatic
    fun trackShowProtectionPopup() {
        track(
            eventName = "show_popup",
            eventType = "exposure",
            pageName = PAGE,
            module = "popup",
            type = "protection_plan",
            value = "show"
        )
    }

    /**
     * For example, trackToggleCollect(false, 42) sends module=toolbar, type=scheme,
     * value=uncollect and extra_value=42.
     */
    @JvmStatic
    fun trackToggleCollect(collect: Boolean, schemeId: Any?) {
        track(
            eventName = "toggle_collect",
            eventType = "click",
            pageName = PAGE,
            module = "toolbar",
            type = "scheme",
            value = if (collect) "collect" else "uncollect",
            extraValue = schemeId
        )
    }

    /**
     * The toggle_follow event is also sent by trackToggleFollowMatch; module expert_info and type
     * expert mark this one.
     */
    @JvmStatic
    fun trackToggleFollowExpert(follow: Boolean, expertId: Any?) {
        track(
            eventName = "toggle_follow",
            eventType = "click",
            pageName = PAGE,
            module = "expert_info",
            type = "expert",
            value = if (follow) "follow" else "unfollow",
            extraValue = expertId
        )
    }

    /**
     * Same event as trackToggleFollowExpert, told apart by module match_info and type match.
     */
    @JvmStatic
    fun trackToggleFollowMatch(follow: Boolean, matchId: Any?) {
        track(
            eventName = "toggle_follow",
            eventType = "click",
            pageName = PAGE,
            module = "match_info",
            type = "match",
            value = if (follow) "follow" else "unfollow",
            extraValue = matchId
        )
    }

    /**
     * Both strings pass through unchanged as type and value, so the callers decide their wording.
     */
    @JvmStatic
    fun trackToggleMedia(mediaType: String, action: String) {
        track(
            eventName = "toggle_media",
            eventType = "click",
            pageName = PAGE,
            module = "content_player",
            type = mediaType,
            value = action
        )
    }

    /**
     * readRate becomes value. If it is null, value is left out, while extra_value may still be
     * sent.
     */
    @JvmStatic
    fun trackViewContent(readRate: Any?, schemeId: Any?) {
        track(
            eventName = "view_content",
            eventType = "view",
            pageName = PAGE,
            module = "scheme_content",
            type = "scheme",
            value = readRate,
            extraValue = schemeId
        )
    }

    @JvmStatic
    fun trackVoteContent(schemeId: Any?) {
        track(
            eventName = "vote_content",
            eventType = "click",
            pageName = PAGE,
            module = "scheme_content",
            type = "vote",
            value = "good",
            extraValue = schemeId
        )
    }

    /**
     * click_entry is shared by several entry points. Each is identified by its module, type and
     * value, here scheme_content, unlock and buy_others.
     */
    @JvmStatic
    fun trackClickUnlockEntry() {
        track(
            eventName = "click_entry",
            eventType = "click",
            pageName = PAGE,
            module = "scheme_content",
            type = "unlock",
            value = "buy_others"
        )
    }

    /**
     * Uses type buy_success like trackShowBuySuccessPopup, but with event click_popup and the
     * caller's action as value.
     */
    @JvmStatic
    fun trackClickBuyPopup(action: String, schemeId: Any?) {
        track(
            eventName = "click_popup",
            eventType = "click",
            pageName = PAGE,
            module = "popup",
            type = "buy_success",
            value = action,
            extraValue = schemeId
        )
    }

    @JvmStatic
    fun trackClickEvaluateEntry() {
        track(
            eventName = "click_entry",
            eventType = "click",
            pageName = PAGE,
            module = "toolbar",
            type = "comment",
            value = "evaluate"
        )
    }

    @JvmStatic
    fun trackClickLogin() {
        track(
            eventName = "click_login",
            eventType = "click",
            pageName = PAGE,
            module = "account",
            type = "login",
            value = "login"
        )
    }

    @JvmStatic
    fun trackClickOpenVip() {
        track(
            eventName = "click_entry",
            eventType = "click",
            pageName = PAGE,
            module = "scheme_content",
            type = "guide",
            value = "open_vip"
        )
    }

    @JvmStatic
    fun trackClickOrderAnalysis() {
        track(
            eventName = "click_entry",
            eventType = "click",
            pageName = PAGE,
            module = "scheme_content",
            type = "guide",
            value = "order_analysis"
        )
    }

    @JvmStatic
    fun trackClickPredictWin() {
        track(
            eventName = "click_entry",
            eventType = "click",
            pageName = PAGE,
            module = "toolbar",
            type = "game",
            value = "predict_win"
        )
    }

    /**
     * Same click_popup event as trackClickBuyPopup, told apart by type protection_plan and by
     * having no extra_value.
     */
    @JvmStatic
    fun trackClickProtectionPlan(action: String) {
        track(
            eventName = "click_popup",
            eventType = "click",
            pageName = PAGE,
            module = "popup",
            type = "protection_plan",
            value = action
        )
    }

    @JvmStatic
    fun trackClickRetry() {
        track(
            eventName = "click_retry",
            eventType = "click",
            pageName = PAGE,
            module = "net_error",
            type = "full_page",
            value = "scheme_data"
        )
    }

    @JvmStatic
    fun trackClosePurchaseTip() {
        track(
            eventName = "close_purchase_tip",
            eventType = "click",
            pageName = PAGE,
            module = "purchase_tip",
            type = "point_card",
            value = "close"
        )
    }

    /**
     * The boolean maps to value continue or cancel.
     */
    @JvmStatic
    fun trackContinuePurchase(continuePurchase: Boolean, schemeId: Any?) {
        track(
            eventName = "continue_purchase",
            eventType = "click",
            pageName = PAGE,
            module = "purchase_dialog",
            type = "scheme",
            value = if (continuePurchase) "continue" else "cancel",
            extraValue = schemeId
        )
    }

    /**
     * Same event, module and type as trackClickRetry; the page name and value hit_detail mark the
     * hit detail list.
     */
    @JvmStatic
    fun trackClickRetryHitDetail() {
        track(
            eventName = "click_retry",
            eventType = "click",
            pageName = PAGE_ANYNINE_HIT_DETAIL,
            module = "net_error",
            type = "full_page",
            value = "hit_detail"
        )
    }

    /**
     * type is passed as null explicitly, so only the offset is added, as value. For example,
     * offset 20 gives value=20, while a null offset sends only page_name and module.
     */
    @JvmStatic
    fun trackLoadMore(offset: Any?) {
        track(
            eventName = "load_more",
            eventType = "load_more",
            pageName = PAGE_ANYNINE_HIT_DETAIL,
            module = "scheme_list",
            type = null,
            value = offset
        )
    }

    /**
     * Unlike trackPullRefresh, this adds type=pull and reports under the hit detail page.
     */
    @JvmStatic
    fun trackPullRefreshHitDetail() {
        track(
            eventName = "pull_refresh",
            eventType = "refresh",
            pageName = PAGE_ANYNINE_HIT_DETAIL,
            module = "page",
            type = "pull"
        )
    }

    /**
     * Always reports value back with event type navigation; only the scheme id varies.
     */
    @JvmStatic
    fun trackLeavePage(schemeId: Any?) {
        track(
            eventName = "leave_page",
            eventType = "navigation",
            pageName = PAGE,
            module = "page",
            type = "scheme",
            value = "back",
            extraValue = schemeId
        )
    }

    @JvmStatic
    fun trackOpenCouponList() {
        track(
            eventName = "open_coupon_list",
            eventType = "click",
            pageName = PAGE,
            module = "discount_selector",
            type = "coupon",
            value = "coupon_list"
        )
    }

    @JvmStatic
    fun trackOpenGroupBuy(schemeId: Any?) {
        track(
            eventName = "open_group_buy",
            eventType = "click",
            pageName = PAGE,
            module = "group_buy",
            type = "scheme",
            value = "join",
            extraValue = schemeId
        )
    }

    @JvmStatic
    fun trackOpenGroupBuyList(schemeId: Any?) {
        track(
            eventName = "open_group_buy_list",
            eventType = "click",
            pageName = PAGE,
            module = "group_buy",
            type = "scheme",
            value = "all_groups",
            extraValue = schemeId
        )
    }

    /**
     * Counts opens from the hit detail list. trackOpenThreadDetailFromPlan sends the same event
     * from the thread detail page with module other_plan.
     */
    @JvmStatic
    fun trackOpenThreadDetail(schemeId: Any?) {
        track(
            eventName = "open_thread_detail",
            eventType = "click",
            pageName = PAGE_ANYNINE_HIT_DETAIL,
            module = "scheme_list",
            type = "scheme",
            value = "thread_detail",
            extraValue = schemeId
        )
    }

    @JvmStatic
    fun trackOpenMatchDetail(matchId: Any?) {
        track(
            eventName = "open_match_detail",
            eventType = "click",
            pageName = PAGE,
            module = "match_info",
            type = "match",
            value = "match_detail",
            extraValue = matchId
        )
    }

    /**
     * Same as trackOpenMatchDetail except for module other_plan, which marks a tap from the other
     * plans block.
     */
    @JvmStatic
    fun trackOpenMatchDetailFromPlan(matchId: Any?) {
        track(
            eventName = "open_match_detail",
            eventType = "click",
            pageName = PAGE,
            module = "other_plan",
            type = "match",
            value = "match_detail",
            extraValue = matchId
        )
    }

    @JvmStatic
    fun trackOpenThreadDetailFromPlan(schemeId: Any?) {
        track(
            eventName = "open_thread_detail",
            eventType = "click",
            pageName = PAGE,
            module = "other_plan",
            type = "scheme",
            value = "thread_detail",
            extraValue = schemeId
        )
    }

    @JvmStatic
    fun trackClickPrivateService(expertId: Any?) {
        track(
            eventName = "click_entry",
            eventType = "click",
            pageName = PAGE,
            module = "expert_info",
            type = "expert",
            value = "private_service",
            extraValue = expertId
        )
    }

    /**
     * Sends only fixed strings, with no id attached.
     */
    @JvmStatic
    fun trackOpenProtectionPlanActivity() {
        track(
            eventName = "open_protection_plan",
            eventType = "click",
            pageName = PAGE,
            module = "protection_plan",
            type = "activity",
            value = "international_match_day"
        )
    }

    /**
     * reason is sent as value under purchase_tip and point_card, the same module and type that
     * trackClosePurchaseTip uses.
     */
    @JvmStatic
    fun trackClickPointCard(reason: String) {
        track(
            eventName = "click_entry",
            eventType = "click",
            pageName = PAGE,
            module = "purchase_tip",
            type = "point_card",
            value = reason
        )
    }

    @JvmStatic
    fun trackOpenReward(schemeId: Any?) {
        track(
            eventName = "open_reward",
            eventType = "click",
            pageName = PAGE,
            module = "scheme_content",
            type = "reward",
            value = "gift",
            extraValue = schemeId
        )
    }

    private fun track(
        eventName: String,
        eventType: String,
        pageName: String,
        module: String,
        type: String? = null,
        value: Any? = null,
        extraValue: Any? = null
    ) {
        // runCatching swallows any exception from building the map or from LogReportSdk.track. A
        // reporting failure never reaches the caller and is not logged here.
        runCatching {
            // page_name and module are always present. The three optional keys are added only when
            // non-null, because the map holds non-null Any values.
            val params = mutableMapOf<String, Any>("page_name" to pageName, "module" to module)
            type?.let { params += "type" to it }
            value?.let { params += "value" to it }
            extraValue?.let { params += "extra_value" to it }
            // The SDK takes the event name, then the params, then the event type, so the type
            // comes last here.
            LogReportSdk.track(eventName, params, eventType)
        }
    }
}
