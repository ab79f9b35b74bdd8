/*
 * Turns each user action on the expert, celebrity rank, league, profile, live and AI expert
 * screens into one call to LogReportSdk.track through a single private helper. Every public method
 * fixes the event name, event type, page name and module, and passes at most a type, a value and
 * an extra value, taken from its arguments or from a boolean mapped to one of two fixed words.
 * trackEvent puts these into a property map, leaves out null fields, and sends the map with the
 * event name and type. The object has no fields, so methods can be called in any order, and
 * @JvmStatic lets Java call them as static methods.
 */
package com.netease.lottery.expert

import com.netease.lottery.logreport.LogReportSdk

/**
 * Tracking events for the expert, expert profile, league, live and AI expert pages.
 */
object ExpertEventReporter {

    @JvmStatic
    fun clickSearchEntry() =
        trackEvent("click_entry", "click", "expert", "toolbar", "page", "search", null)

    @JvmStatic
    fun clickHelpEntry() =
        trackEvent("click_entry", "click", "expert", "toolbar", "page", "help", null)

    /**
     * Type is "pull" while value and extra value are null, so only page_name, module and type
     * reach the SDK.
     */
    @JvmStatic
    fun pullRefreshExpert() =
        trackEvent("pull_refresh", "refresh", "expert", "page", "pull", null, null)

    @JvmStatic
    fun retryExpertData() =
        trackEvent("click_retry", "click", "expert", "net_error", "full_page", "expert_data", null)

    @JvmStatic
    fun clickLoginExpert() =
        trackEvent("click_login", "click", "expert", "content_list", "account", "login", null)

    /**
     * entryCategory is sent as value and expertId as extra_value; a null expertId removes
     * extra_value from the event instead of sending a null.
     */
    @JvmStatic
    fun openExpertDetailFromList(entryCategory: String, expertId: Any?) =
        trackEvent("open_expert_detail", "click", "expert", "expert_list", "expert", entryCategory, expertId)

    /**
     * The boolean picks the value: true sends "enable" and false sends "disable", with the expert
     * id as extra value.
     */
    @JvmStatic
    fun toggleReminder(enable: Boolean, expertId: Any?) =
        trackEvent("toggle_reminder", "click", "expert", "follow_list", "expert", if (enable) "enable" else "disable", expertId)

    @JvmStatic
    fun clickSchemeExpand(expertId: Any?) =
        trackEvent("click_scheme_expand", "click", "expert", "follow_list", "expand", "expand", expertId)

    /**
     * expertIds is a single string, passed unchanged as extra_value; when it is null the key is
     * left out.
     */
    @JvmStatic
    fun batchUnfollow(expertIds: String?) =
        trackEvent("batch_unfollow", "click", "expert", "follow_list", "expert", "unfollow", expertIds)

    /**
     * Type is null and the Int offset goes in as value, boxed into the Any map; an offset of 0 is
     * still sent, because only null values are dropped.
     */
    @JvmStatic
    fun loadMoreFollowList(offset: Int) =
        trackEvent("load_more", "load_more", "expert", "follow_list", null, offset, null)

    @JvmStatic
    fun changeRecommendations() =
        trackEvent("change_recommendations", "click", "expert", "recommend_expert", "expert", "change", null)

    @JvmStatic
    fun followAll() =
        trackEvent("follow_all", "click", "expert", "recommend_expert", "expert", "follow_all", null)

    @JvmStatic
    fun switchExpertTab(tab: String) =
        trackEvent("switch_tab", "click", "expert", "expert_tab", "page", tab, null)

    /**
     * A null category leaves out value. sport is non-null, so extra_value is always present;
     * selectRankFilter also reports through this method.
     */
    @JvmStatic
    fun selectCategory(category: String?, sport: String) =
        trackEvent("select_category", "click", "expert", "expert_category", "expert", category, sport)

    /** Maps a rank list label to its category key; unknown labels are not reported. */
    @JvmStatic
    fun selectRankFilter(label: String?, sport: String) {
        // The when compares the label text exactly, so any difference in characters or spacing
        // falls through; a null label or any text outside the nine listed labels yields null.
        val cat = when (label) {
            "周盈利榜" -> "earning_rate"; "月信任榜" -> "trust"
            "日红人榜" -> "celebrity"; "私享专家" -> "private_service"
            "周人气榜" -> "popularity"; "直播专家" -> "live"
            "纯享专家" -> "pure_service"; "月联赛榜" -> "league"
            "全部专家" -> "all"; else -> null
        }
        // A known label is reported as the same select_category event as a direct selectCategory
        // call. For example, the label mapped to "trust" with sport "football" sends value "trust"
        // and extra_value "football"; a null cat sends nothing at all.
        if (cat != null) selectCategory(cat, sport)
    }

    /**
     * The league name is the value and the league id the extra value; either one may be null and
     * is then left out.
     */
    @JvmStatic
    fun clickLeagueFilter(leagueName: String?, leagueId: Any?) =
        trackEvent("click_league_filter", "click", "expert", "league_board", "league", leagueName, leagueId)

    @JvmStatic
    fun openThreadDetailFollowList(schemeId: Any?) =
        trackEvent("open_thread_detail", "click", "expert", "follow_list", "scheme", "thread_detail", schemeId)

    /**
     * Uses event type "exposure" rather than "click". It shares page, module and type with
     * clickFollowPopup, and both carry dialogId as extra_value.
     */
    @JvmStatic
    fun showFollowPopup(dialogId: Any?) =
        trackEvent("show_popup", "exposure", "expert", "popup", "expert_follow", "show", dialogId)

    /**
     * action is whatever text the caller passes, sent unchanged as value.
     */
    @JvmStatic
    fun clickFollowPopup(action: String, dialogId: Any?) =
        trackEvent("click_popup", "click", "expert", "popup", "expert_follow", action, dialogId)

    /**
     * follow maps to "follow" or "unfollow". The celebrity, profile, live detail and AI header
     * variants build the same event and differ only in page and module.
     */
    @JvmStatic
    fun toggleFollowExpertCard(follow: Boolean, expertId: Any?) =
        trackEvent("toggle_follow", "click", "expert", "expert_card", "expert", if (follow) "follow" else "unfollow", expertId)

    @JvmStatic
    fun clickPackService(type: String, expertId: Any?) =
        trackEvent("click_pack_service", "click", "expert", "expert_card", "service", type, expertId)

    /**
     * The next four methods report under page "celebrity_rank".
     */
    @JvmStatic
    fun clickLoginCelebrity() =
        trackEvent("click_login", "click", "celebrity_rank", "content_list", "account", "login", null)

    @JvmStatic
    fun retryCelebrityData() =
        trackEvent("click_retry", "click", "celebrity_rank", "net_error", "full_page", "celebrity_data", null)

    @JvmStatic
    fun toggleFollowCelebrityCard(follow: Boolean, expertId: Any?) =
        trackEvent("toggle_follow", "click", "celebrity_rank", "celebrity_card", "expert", if (follow) "follow" else "unfollow", expertId)

    /**
     * listName is the value here, where the expert-page variant uses an entry category.
     */
    @JvmStatic
    fun openExpertDetailCelebrity(listName: String?, expertId: Any?) =
        trackEvent("open_expert_detail", "click", "celebrity_rank", "celebrity_list", "expert", listName, expertId)

    /**
     * The next five methods report under page "expert_league"; their shapes repeat the expert-page
     * refresh, retry and load-more events.
     */
    @JvmStatic
    fun pullRefreshLeague() =
        trackEvent("pull_refresh", "refresh", "expert_league", "page", "pull", null, null)

    @JvmStatic
    fun retryLeagueData() =
        trackEvent("click_retry", "click", "expert_league", "net_error", "full_page", "league_data", null)

    @JvmStatic
    fun openMatchDetailLeague(matchId: Any?) =
        trackEvent("open_match_detail", "click", "expert_league", "plan_list", "match", "detail", matchId)

    @JvmStatic
    fun openThreadDetailLeague(schemeId: Any?) =
        trackEvent("open_thread_detail", "click", "expert_league", "plan_list", "scheme", "thread_detail", schemeId)

    @JvmStatic
    fun loadMoreLeaguePlans(offset: Int) =
        trackEvent("load_more", "load_more", "expert_league", "plan_list", null, offset, null)

    /**
     * The next methods report under page "expert_profile", as do the wish card and good-at-league
     * entries further down.
     */
    @JvmStatic
    fun clickLoginProfile() =
        trackEvent("click_login", "click", "expert_profile", "expert_info", "account", "login", null)

    @JvmStatic
    fun retryProfileData() =
        trackEvent("click_retry", "click", "expert_profile", "net_error", "full_page", "expert_data", null)

    /**
     * The event name is "share_content", not "click_entry", even though the action starts from the
     * toolbar.
     */
    @JvmStatic
    fun clickShareEntry(expertId: Any?) =
        trackEvent("share_content", "click", "expert_profile", "toolbar", "expert", "share", expertId)

    @JvmStatic
    fun toggleFollowProfile(follow: Boolean, expertId: Any?) =
        trackEvent("toggle_follow", "click", "expert_profile", "expert_info", "expert", if (follow) "follow" else "unfollow", expertId)

    /**
     * The chart name is the value; there is no extra value.
     */
    @JvmStatic
    fun switchPerformanceChart(chart: String) =
        trackEvent("switch_chart", "click", "expert_profile", "performance_chart", "expert", chart, null)

    @JvmStatic
    fun openThreadDetailProfile(schemeId: Any?) =
        trackEvent("open_thread_detail", "click", "expert_profile", "plan_list", "scheme", "thread_detail", schemeId)

    /**
     * Only the module "scheme_record" separates this event from the plan_list thread-detail event
     * above.
     */
    @JvmStatic
    fun openThreadDetailSchemeRecord(schemeId: Any?) =
        trackEvent("open_thread_detail", "click", "expert_profile", "scheme_record", "scheme", "thread_detail", schemeId)

    @JvmStatic
    fun loadMoreProfilePlans(offset: Int) =
        trackEvent("load_more", "load_more", "expert_profile", "plan_list", null, offset, null)

    /**
     * The private and round service actions share one event name; the module tells the two cards
     * apart.
     */
    @JvmStatic
    fun clickPrivateServiceAction(action: String) =
        trackEvent("click_service_action", "click", "expert_profile", "private_service_card", "service", action, null)

    @JvmStatic
    fun clickRoundServiceAction(action: String) =
        trackEvent("click_service_action", "click", "expert_profile", "round_service_card", "service", action, null)

    @JvmStatic
    fun clickTrendExplain() =
        trackEvent("click_entry", "click", "expert_profile", "expert_info", "explain", "trend", null)

    /**
     * The next six methods report under page "live_list".
     */
    @JvmStatic
    fun clickLoginLiveList() =
        trackEvent("click_login", "click", "live_list", "no_login", "account", "login", null)

    @JvmStatic
    fun pullRefreshLiveList() =
        trackEvent("pull_refresh", "refresh", "live_list", "page", "pull", null, null)

    @JvmStatic
    fun retryLiveListData() =
        trackEvent("click_retry", "click", "live_list", "net_error", "full_page", "live_list_data", null)

    /**
     * The value "live_list" repeats the page and module names.
     */
    @JvmStatic
    fun openExpertDetailFromLiveList(expertId: Any?) =
        trackEvent("open_expert_detail", "click", "live_list", "live_list", "expert", "live_list", expertId)

    @JvmStatic
    fun openMatchDetailFromLiveList(matchId: Any?) =
        trackEvent("open_match_detail", "click", "live_list", "live_list", "match", "match_detail", matchId)

    @JvmStatic
    fun openLiveDetailFromList(liveId: Any?) =
        trackEvent("open_live_detail", "click", "live_list", "live_list", "live", "live_detail", liveId)

    @JvmStatic
    fun clickLoginLive() =
        trackEvent("click_login", "click", "live_detail", "account", "login", "login", null)

    @JvmStatic
    fun retryLiveData() =
        trackEvent("click_retry", "click", "live_detail", "net_error", "full_page", "live_data", null)

    /**
     * The next methods report under page "live_detail"; most of them carry a live, thread, match
     * or message id as extra value.
     */
    @JvmStatic
    fun closeLive(liveId: Any?) =
        trackEvent("close_live", "click", "live_detail", "player", "live", "close", liveId)

    /**
     * true sends "play" and false sends "pause", keyed by threadId rather than a live id.
     */
    @JvmStatic
    fun togglePlay(play: Boolean, threadId: Any?) =
        trackEvent("toggle_play", "click", "live_detail", "player", "live", if (play) "play" else "pause", threadId)

    @JvmStatic
    fun openPip(threadId: Any?) =
        trackEvent("open_pip", "click", "live_detail", "player", "pip", "open", threadId)

    @JvmStatic
    fun openExpertDetailFromLive(expertId: Any?) =
        trackEvent("open_expert_detail", "click", "live_detail", "expert_info", "expert", "live", expertId)

    @JvmStatic
    fun toggleFollowLiveDetail(follow: Boolean, expertId: Any?) =
        trackEvent("toggle_follow", "click", "live_detail", "expert_info", "expert", if (follow) "follow" else "unfollow", expertId)

    @JvmStatic
    fun openMatchDetailFromLive(matchId: Any?) =
        trackEvent("open_match_detail", "click", "live_detail", "match_card", "match", "match_detail", matchId)

    @JvmStatic
    fun openRecommendation(threadId: Any?) =
        trackEvent("open_recommendation", "click", "live_detail", "recommendation", "content", "view", threadId)

    /**
     * Sending carries the thread id, while copyChat below carries the message id.
     */
    @JvmStatic
    fun sendChat(threadId: Any?) =
        trackEvent("send_chat", "click", "live_detail", "chat", "msg", "send", threadId)

    @JvmStatic
    fun copyChat(msgId: Any?) =
        trackEvent("copy_chat", "click", "live_detail", "chat", "msg", "copy", msgId)

    /**
     * The event name is "purchase_content", with type "live" and value "pay".
     */
    @JvmStatic
    fun purchaseLive(liveId: Any?) =
        trackEvent("purchase_content", "click", "live_detail", "pay_area", "live", "pay", liveId)

    /**
     * Reported under page "expert_profile" with module "profile", unlike the other profile
     * entries, which use "expert_info" or "wish_reply".
     */
    @JvmStatic
    fun clickWishCard() =
        trackEvent("click_entry", "click", "expert_profile", "profile", "page", "wish_card", null)

    /**
     * The AI expert methods from here on, except the good-at-league, description link, any-nine
     * and wish-reply ones, report under page "ai_expert_profile".
     */
    @JvmStatic
    fun switchAiTab(tab: String) =
        trackEvent("switch_tab", "click", "ai_expert_profile", "expert_tab", "page", tab, null)

    /**
     * This and clickCustomEnter both send value "create" under module "ai_service"; the type,
     * "free" or "custom", tells them apart.
     */
    @JvmStatic
    fun clickFreeTrial(expertId: Any?) =
        trackEvent("click_free_trail", "click", "ai_expert_profile", "ai_service", "free", "create", expertId)

    @JvmStatic
    fun openTrendIntro(expertId: Any?) =
        trackEvent("open_trend_intro", "click", "ai_expert_profile", "expert_header", "trend", "intro", expertId)

    @JvmStatic
    fun clickEvaluateEntry(expertId: Any?) =
        trackEvent("click_entry", "click", "ai_expert_profile", "toolbar", "page", "evaluate", expertId)

    @JvmStatic
    fun toggleFollowAiHeader(follow: Boolean, expertId: Any?) =
        trackEvent("toggle_follow", "click", "ai_expert_profile", "expert_header", "expert", if (follow) "follow" else "unfollow", expertId)

    /**
     * true sends "agree" and false sends "cancel"; no id is attached.
     */
    @JvmStatic
    fun toggleAgreement(agree: Boolean) =
        trackEvent("toggle_agreement", "click", "ai_expert_profile", "ai_service", "agreement", if (agree) "agree" else "cancel", null)

    @JvmStatic
    fun clickGoodAtLeague() =
        trackEvent("click_entry", "click", "expert_profile", "expert_info", "explain", "good_at_league", null)

    @JvmStatic
    fun clickDescLink(expertId: Any?) =
        trackEvent("click_entry", "click", "expert_profile", "expert_info", "page", "desc_link", expertId)

    @JvmStatic
    fun clickAnyNine(expertId: Any?) =
        trackEvent("click_entry", "click", "expert_profile", "expert_info", "page", "any_nine", expertId)

    @JvmStatic
    fun openWishReply(topicId: Any?) =
        trackEvent("open_wish_reply", "click", "expert_profile", "wish_reply", "page", "detail", topicId)

    @JvmStatic
    fun clickHowToGetWishCard() =
        trackEvent("click_entry", "click", "expert_profile", "wish_reply", "explain", "how_to_get_wish_card", null)

    @JvmStatic
    fun clickLoginAiExpertDetail() =
        trackEvent("click_login", "click", "ai_expert_profile", "expert_header", "account", "login", null)

    @JvmStatic
    fun openAgreement() =
        trackEvent("open_agreement", "click", "ai_expert_profile", "ai_service", "agreement", "view", null)

    @JvmStatic
    fun retryAiExpertData() =
        trackEvent("click_retry", "click", "ai_expert_profile", "net_error", "full_page", "expert_data", null)

    @JvmStatic
    fun clickMatchInfoAiExpertDetail(matchId: Any?) =
        trackEvent("click_match_info", "click", "ai_expert_profile", "scheme_list", "match", "detail", matchId)

    @JvmStatic
    fun openThreadDetailAiSchemeList(schemeId: Any?) =
        trackEvent("open_thread_detail", "click", "ai_expert_profile", "scheme_list", "scheme", "thread_detail", schemeId)

    @JvmStatic
    fun openThreadDetailAiSchemeRecord(schemeId: Any?) =
        trackEvent("open_thread_detail", "click", "ai_expert_profile", "scheme_record", "scheme", "thread_detail", schemeId)

    /**
     * Pay and goods selection both key the event by cardId under module "ai_service".
     */
    @JvmStatic
    fun clickPay(cardId: Any?) =
        trackEvent("click_pay", "click", "ai_expert_profile", "ai_service", "pay", "pay", cardId)

    @JvmStatic
    fun selectGoods(cardId: Any?) =
        trackEvent("select_goods", "click", "ai_expert_profile", "ai_service", "goods", "select", cardId)

    @JvmStatic
    fun clickCustomEnter(expertId: Any?) =
        trackEvent("click_custom_enter", "click", "ai_expert_profile", "ai_service", "custom", "create", expertId)

    /**
     * The module is "popup" and the extra value is a match id, not an expert id.
     */
    @JvmStatic
    fun clickCreatePlanEvaluate(matchId: Any?) =
        trackEvent("create_ai_plan", "click", "ai_expert_profile", "popup", "ai_plan", "create", matchId)

    /**
     * Unlike most methods, the caller supplies the type slot. It is a non-null String, so the type
     * key is always sent.
     */
    @JvmStatic
    fun showLiveDetailPopup(type: String, id: Any?) =
        trackEvent("show_popup", "exposure", "live_detail", "popup", type, "show", id)

    /**
     * type, action and id all come from the caller; only a null id is left out.
     */
    @JvmStatic
    fun clickLiveDetailPopup(type: String, action: String, id: Any?) =
        trackEvent("click_popup", "click", "live_detail", "popup", type, action, id)

    /** Builds the event properties, leaving out null fields; reporting errors are swallowed. */
    private fun trackEvent(
        eventName: String,
        eventType: String,
        pageName: String,
        module: String,
        type: String?,
        value: Any?,
        extraValue: Any?
    ) {
        // The try covers both building the map and the SDK call. Catching Throwable also catches
        // Errors, and the method returns normally either way, so a failed event is lost and the
        // calling UI code never sees it.
        try {
            // The map's value type is non-null Any, which is why nullable fields must be checked
            // before they are added; page_name and module come from non-null parameters and are
            // always present.
            val props = mutableMapOf<String, Any>(
                "page_name" to pageName,
                "module" to module
            )
            // Each optional key is added only when its value is non-null. For example,
            // pullRefreshExpert yields {page_name=expert, module=page, type=pull}.
            if (type != null) props["type"] = type
            if (value != null) props["value"] = value
            if (extraValue != null) props["extra_value"] = extraValue
            // The SDK takes the event type as its last argument, after the map, which is a
            // different order from trackEvent's own parameters.
            LogReportSdk.track(eventName, props, eventType)
        } catch (_: Throwable) {
        }
    }
}
