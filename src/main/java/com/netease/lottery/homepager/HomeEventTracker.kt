/*
 * Turns home-area user actions into analytics events, with one method per action, each passing a
 * fixed set of strings to trackEvent. trackEvent builds a property map from those strings and the
 * caller's optional id and sends it to LogReportSdk.track. The object holds no state, so methods
 * can be called in any order from any caller; Java callers can reach them as static methods
 * through @JvmStatic. The events cover the home, free zone, incoming list, match selection and
 * anynine list pages, told apart by the page_name property rather than by the event name.
 */
package com.netease.lottery.homepager

import androidx.compose.runtime.internal.StabilityInferred
import com.netease.lottery.logreport.LogReportSdk

/**
 * Only methods live in this object and it has no fields, so repeated calls never affect one
 * another; each public method differs only in the literal arguments it hands to trackEvent.
 */
@StabilityInferred(parameters = 0)
object HomeEventTracker {
    /**
     * The value argument is null here, so the sent map carries page_name, module and type but no
     * value key.
     */
    @JvmStatic fun pullRefreshHome() = trackEvent("pull_refresh", "refresh", "home", "page", "pull", null, null)
    @JvmStatic fun clickRetryHome() = trackEvent("click_retry", "click", "home", "net_error", "full_page", "home_data", null)
    /**
     * Unlike most methods, this one reports the page name app_main, and the tab the caller passes
     * becomes the value property.
     */
    @JvmStatic fun switchTab(page: String) = trackEvent("switch_tab", "click", "app_main", "bottom_navigation", "page", page, null)
    @JvmStatic fun switchSubpage(sport: String) = trackEvent("switch_subpage", "click", "home", "expert_area", "sport", sport, null)
    @JvmStatic fun openService(service: String) = trackEvent("open_service", "click", "home", "service_grid", "page", service, null)
    /**
     * contentId can be any object or null; a null id leaves extra_value out of the event.
     */
    @JvmStatic fun clickHomeSchemeArea(area: String, contentId: Any?) = trackEvent("click_scheme_area", "click", "home", "scheme_list", "area", area, contentId)
    /**
     * The same event name, click_scheme_expand, is also sent by clickIncomingSchemeExpand, so only
     * page_name (home versus incoming_list) and the id tell the two apart.
     */
    @JvmStatic fun clickScheme(schemeId: Any?) = trackEvent("click_scheme_expand", "click", "home", "scheme_list", "expand", "expand", schemeId)
    /**
     * Here type is null and the offset travels as text, so offset 20 yields a map with value "20"
     * and no type key.
     */
    @JvmStatic fun loadMoreHomeScheme(offset: Int) = trackEvent("load_more", "load_more", "home", "scheme_list", null, offset.toString(), null)
    @JvmStatic fun switchFilter(filter: String) = trackEvent("switch_filter", "click", "home", "scheme_filter", "scheme", filter, null)
    /**
     * leagueName may be null, in which case the value key is dropped while a non-null leagueId is
     * still sent as extra_value.
     */
    @JvmStatic fun clickLeagueFilter(leagueName: String?, leagueId: Any?) = trackEvent("click_league_filter", "click", "home", "scheme_filter", "league", leagueName, leagueId)
    @JvmStatic fun clickWaistAd(zone: String, adId: Any?) = trackEvent("click_waist_ad", "click", "home", "waist_ad", "ad", zone, adId)
    @JvmStatic fun openExpertList(sport: String) = trackEvent("open_expert_list", "click", "home", "expert_area", "sport", sport, null)
    /**
     * expertId defaults to null, so a caller that gives only the section sends no extra_value.
     */
    @JvmStatic fun openFeedEntry(section: String, expertId: Any? = null) = trackEvent("open_feed_entry", "click", "home", "content_feed", "section", section, expertId)
    /**
     * openDetailThread uses the same open_detail event name, so match and scheme detail opens
     * differ only in type and value.
     */
    @JvmStatic fun openDetailMatch(matchId: Any?) = trackEvent("open_detail", "click", "home", "content_feed", "match", "match_detail", matchId)
    @JvmStatic fun openLiveDetail(liveId: Any?) = trackEvent("open_live_detail", "click", "home", "content_feed", "live", "live_detail", liveId)
    @JvmStatic fun openDetailThread(schemeId: Any?) = trackEvent("open_detail", "click", "home", "content_feed", "scheme", "thread_detail", schemeId)
    @JvmStatic fun openGroupBuy(schemeId: Any?) = trackEvent("open_group_buy", "click", "home", "content_feed", "scheme", "group_buy", schemeId)
    @JvmStatic fun clickAd(advertisingId: Any?) = trackEvent("click_ad", "click", "home", "content_feed_ad", "ad", "scheme_feed", advertisingId)
    @JvmStatic fun clickExpertCard(status: String, expertId: Any?) = trackEvent("click_expert_card", "click", "home", "expert_area", "expert", status, expertId)
    @JvmStatic fun clickLoginFollowedExpert() = trackEvent("click_login", "click", "home", "empty_state", "login", "followed_expert", null)
    /**
     * Though called from this tracker, the event is filed under the free_zone page, not home.
     */
    @JvmStatic fun openHotMatchDetail(matchId: Any?) = trackEvent("open_match_detail", "click", "free_zone", "hot_match", "match", "match_detail", matchId)
    /**
     * eventType is exposure rather than click, and the caller's popup type fills the type property
     * while value is always the literal show.
     */
    @JvmStatic fun showPopup(type: String, id: Any?) = trackEvent("show_popup", "exposure", "home", "popup", type, "show", id)
    @JvmStatic fun clickPopup(type: String, action: String, id: Any?) = trackEvent("click_popup", "click", "home", "popup", type, action, id)
    @JvmStatic fun clickPopupBeginnerGuide() = trackEvent("click_popup", "click", "home", "popup", "beginner_guide", "view", null)
    /**
     * This is a fixed form of showPopup with type celebrity_rank and no id, so both produce the
     * same property keys.
     */
    @JvmStatic fun showCelebrityRankPopup() = trackEvent("show_popup", "exposure", "home", "popup", "celebrity_rank", "show", null)
    @JvmStatic fun clickPopupCelebrityRank(action: String) = trackEvent("click_popup", "click", "home", "popup", "celebrity_rank", action, null)
    @JvmStatic fun clickGuardEnroll(activityId: Any?) = trackEvent("click_guard_enroll", "click", "home", "special_guard", "enroll", "enroll", activityId)
    @JvmStatic fun clickGuardRule(activityId: Any?) = trackEvent("click_guard_rule", "click", "home", "special_guard", "rule", "view", activityId)
    /**
     * The banner position is a String but goes through the extra_value slot, so it lands under
     * extra_value, not value.
     */
    @JvmStatic fun clickBanner(bannerKey: String, framePosition: String) = trackEvent("click_banner", "click", "home", "banner", "content", bannerKey, framePosition)
    @JvmStatic fun openFreshmanTraining() = trackEvent("open_activity", "click", "home", "activity_entry", "page", "freshman_training", null)
    /**
     * From here to clickRetryIncomingList, every event reports page_name incoming_list.
     */
    @JvmStatic fun openSchemeDetail(schemeId: Any?) = trackEvent("open_scheme_detail", "click", "incoming_list", "scheme_card", "scheme", "detail", schemeId)
    @JvmStatic fun openIncomingMatchDetail(matchId: Any?) = trackEvent("open_match_detail", "click", "incoming_list", "scheme_card", "match", "detail", matchId)
    @JvmStatic fun clickIncomingHelp() = trackEvent("click_entry", "click", "incoming_list", "toolbar", "page", "help", null)
    @JvmStatic fun openExpertDetailFromScheme(expertId: Any?) = trackEvent("open_expert_detail", "click", "incoming_list", "scheme_card", "expert", "detail", expertId)
    @JvmStatic fun clickHitRate(schemeId: Any?) = trackEvent("click_hit_rate", "click", "incoming_list", "scheme_card", "scheme", "hit_rate", schemeId)
    /**
     * The id passed as expertId is sent under the generic extra_value key, the same key
     * clickScheme uses for a scheme id.
     */
    @JvmStatic fun clickIncomingSchemeExpand(expertId: Any?) = trackEvent("click_scheme_expand", "click", "incoming_list", "scheme_card", "expand", "expand", expertId)
    @JvmStatic fun clickTipGoSetting() = trackEvent("click_entry", "click", "incoming_list", "push_tip", "push", "go_setting", null)
    @JvmStatic fun clickTipClose() = trackEvent("click_tip_close", "click", "incoming_list", "push_tip", "push", "close", null)
    /**
     * The only difference from pullRefreshHome is page_name; both send type pull and no value.
     */
    @JvmStatic fun pullRefreshIncomingList() = trackEvent("pull_refresh", "refresh", "incoming_list", "page", "pull", null, null)
    /**
     * Unlike the other load_more events, this one sets type to scheme.
     */
    @JvmStatic fun loadMoreIncomingScheme(offset: Int) = trackEvent("load_more", "load_more", "incoming_list", "page", "scheme", offset.toString(), null)
    @JvmStatic fun clickRetryIncomingList() = trackEvent("click_retry", "click", "incoming_list", "net_error", "full_page", "incoming_data", null)
    /**
     * From here to pullRefreshMatchSelection, every event reports page_name match_selection.
     */
    @JvmStatic fun subscribeService() = trackEvent("subscribe_service", "click", "match_selection", "purchase_bar", "vip", "subscribe", null)
    @JvmStatic fun clickSubscribeConfirm(matchId: Any?) = trackEvent("click_subscribe", "click", "match_selection", "subscribe_sheet", "subscribe", "confirm", matchId)
    @JvmStatic fun clickBackToTop() = trackEvent("click_back_to_top", "click", "match_selection", "page", "scroll", "back_to_top", null)
    @JvmStatic fun clickMatchEnter(target: String, matchId: Any?) = trackEvent("click_match_enter", "click", "match_selection", "float_button", "match", target, matchId)
    @JvmStatic fun clickMatchSelectionHelp() = trackEvent("click_entry", "click", "match_selection", "toolbar", "page", "help", null)
    @JvmStatic fun switchMatch(tab: String, matchId: Any?) = trackEvent("switch_match", "click", "match_selection", "match_switch", "match", tab, matchId)
    @JvmStatic fun openMatchSwitchDetail(matchId: Any?) = trackEvent("open_match_detail", "click", "match_selection", "match_switch", "match", "match_detail", matchId)
    @JvmStatic fun openDeepAnalysisDetail(schemeId: Any?) = trackEvent("open_detail", "click", "match_selection", "deep_analysis", "scheme", "thread_detail", schemeId)
    @JvmStatic fun openMatchListSchemeDetail(schemeId: Any?) = trackEvent("open_scheme_detail", "click", "match_selection", "match_list", "scheme", "scheme_detail", schemeId)
    @JvmStatic fun clickVip(matchId: Any?) = trackEvent("click_vip", "click", "match_selection", "match_list", "vip", "open_vip", matchId)
    @JvmStatic fun clickLogin() = trackEvent("click_login", "click", "match_selection", "match_list", "account", "login", null)
    @JvmStatic fun clickSubscribeEntry(matchId: Any?) = trackEvent("click_subscribe", "click", "match_selection", "match_list", "subscribe", "entry", matchId)
    @JvmStatic fun clickRetryMatchSelection() = trackEvent("click_retry", "click", "match_selection", "net_error", "full_page", "match_selection_data", null)
    @JvmStatic fun pullRefreshMatchSelection() = trackEvent("pull_refresh", "refresh", "match_selection", "page", "pull", null, null)
    /**
     * This entry is reported on the home page even though its module and value name
     * match_selection; matchId defaults to null.
     */
    @JvmStatic fun openMatchSelection(matchId: Any? = null) = trackEvent("open_match_selection", "click", "home", "match_selection", "page", "match_selection", matchId)
    /**
     * bizId is the only varying property; type is fixed to free_project for both this and
     * clickFreePopup.
     */
    @JvmStatic fun showFreePopup(bizId: Any?) = trackEvent("show_popup", "exposure", "free_zone", "popup", "free_project", "show", bizId)
    @JvmStatic fun clickFreePopup(action: String, bizId: Any?) = trackEvent("click_popup", "click", "free_zone", "popup", "free_project", action, bizId)
    @JvmStatic fun clickOneYuanEntry() = trackEvent("click_entry", "click", "free_zone", "one_yuan", "more", "home_scheme_area", null)
    @JvmStatic fun pullRefreshFreeZone() = trackEvent("pull_refresh", "refresh", "free_zone", "page", "pull", null, null)
    @JvmStatic fun clickRetryFreeZone() = trackEvent("click_retry", "click", "free_zone", "net_error", "full_page", "free_zone_data", null)
    @JvmStatic fun clickExpertAvatar(target: String, expertId: Any?) = trackEvent("click_expert_avatar", "click", "free_zone", "free_plan", "expert", target, expertId)
    @JvmStatic fun clickExpandMore(expertId: Any?) = trackEvent("click_expand_more", "click", "free_zone", "free_plan", "expand", "expand", expertId)
    @JvmStatic fun openThreadDetail(section: String, schemeId: Any?) = trackEvent("open_thread_detail", "click", "free_zone", "free_plan", "scheme", section, schemeId)
    @JvmStatic fun openFreePlanMatchDetail(matchId: Any?) = trackEvent("open_match_detail", "click", "free_zone", "free_plan", "match", "match_detail", matchId)
    @JvmStatic fun loadMoreFreePlan(offset: Int) = trackEvent("load_more", "load_more", "free_zone", "free_plan", null, offset.toString(), null)
    @JvmStatic fun openOneYuanThreadDetail(schemeId: Any?) = trackEvent("open_thread_detail", "click", "free_zone", "one_yuan", "scheme", "one_yuan", schemeId)
    @JvmStatic fun openArticle(articleId: Any?) = trackEvent("open_article", "click", "free_zone", "free_news", "article", "article_detail", articleId)
    /**
     * The caller's value string is sent as-is; an exposure eventType marks this as a display
     * rather than a tap.
     */
    @JvmStatic fun showRedPoint(value: String) = trackEvent("show_red_point", "exposure", "home", "service_grid", "red_point", value, null)
    @JvmStatic fun clickRetryAnynineList() = trackEvent("click_retry", "click", "anynine_list", "net_error", "full_page", "anynine_list_data", null)
    /**
     * Both type and value are null here, so the map holds just page_name and module.
     */
    @JvmStatic fun pullRefreshAnynineList() = trackEvent("pull_refresh", "refresh", "anynine_list", "page", null, null, null)
    @JvmStatic fun loadMoreAnynineList(offset: Int) = trackEvent("load_more", "load_more", "anynine_list", "scheme_list", null, offset.toString(), null)
    /**
     * Same event and property layout as clickHomeSchemeArea, only with page_name anynine_list.
     */
    @JvmStatic fun clickSchemeArea(area: String, contentId: Any?) = trackEvent("click_scheme_area", "click", "anynine_list", "scheme_list", "area", area, contentId)

    /**
     * Builds the property map and sends one event; page_name and module are always present, while
     * type, value and extra_value are added only when non-null.
     */
    private fun trackEvent(
        eventName: String,
        eventType: String,
        pageName: String,
        module: String,
        type: String?,
        value: String?,
        extraValue: Any?
    ) {
        // runCatching swallows any exception thrown while building the map or inside
        // LogReportSdk.track, and its result is discarded, so a failed report never reaches the
        // caller and the event is simply lost.
        runCatching {
            // The map starts with the two required keys; values are typed Any so ids of any type
            // fit next to strings.
            val extraInfo = mutableMapOf<String, Any>("page_name" to pageName, "module" to module)
            // Each optional property is added only when non-null; for example clickRetryHome sends
            // type full_page and value home_data but no extra_value key.
            type?.let { extraInfo["type"] = it }
            value?.let { extraInfo["value"] = it }
            extraValue?.let { extraInfo["extra_value"] = it }
            // Named arguments are used here because the SDK takes eventType after properties, not
            // in the order trackEvent receives them.
            LogReportSdk.track(
                eventName = eventName,
                properties = extraInfo,
                eventType = eventType
            )
        }
    }
}
