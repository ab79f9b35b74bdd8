/*
 * Reports screen actions to LogReportSdk for the match detail, match chat, competition, surprise
 * and reminder settings pages. Most public functions fix an event id, event type, page name and
 * module, and pass them with their own arguments to trackEvent, which builds the parameter map and
 * makes the single SDK call. The title-based helpers first turn a tab title into a key and send
 * nothing for titles they do not know. isInsideCompetitionMain only walks the fragment parent
 * chain and reports nothing. The functions at the end are alternate names that forward to trackers
 * above, and @JvmStatic lets Java callers use each function as a static method.
 */
package app.tracking

import androidx.fragment.app.Fragment
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.logreport.LogReportSdk

object MatchEventTracker {
    /**
     * Builds the event parameters. page_name and module are always present, while type, value and
     * extra_value are added only when non-null. For example, trackPullRefresh passes null value
     * and extra, so its map holds just page_name "competition", module "page" and type "pull". The
     * event id goes first and the event type last to LogReportSdk.track.
     */
    private fun trackEvent(
        eventId: String,
        eventType: String,
        pageName: String,
        module: String,
        type: String?,
        value: Any?,
        extraValue: Any?
    ) {
        // runCatching swallows any exception thrown while building the map or inside the SDK call,
        // so a tracking failure never reaches the UI code that triggered it.
        runCatching {
            LogReportSdk.track(eventId, buildMap {
                put("page_name", pageName)
                put("module", module)
                if (type != null) put("type", type)
                if (value != null) put("value", value)
                if (extraValue != null) put("extra_value", extraValue)
            }, eventType)
        }
    }

    // Match Detail
    @JvmStatic
    fun trackSwitchDetailTab(tab: String) {
        // The tab key usually comes from tabSelect, which maps a displayed title to one of chat,
        // data, community, live, information or scheme.
        trackEvent("switch_tab", "click", "match_detail", "detail_tab", "match", tab, null)
    }

    @JvmStatic
    fun trackSwitchDataTab(tab: String) {
        trackEvent("switch_data_tab", "click", "match_detail", "data_tab", "match", tab, null)
    }

    @JvmStatic
    fun trackSwitchDataSubpage(type: String, subpage: String) {
        // Unlike most trackers here, the caller picks the type field, and the subpage becomes the
        // value.
        trackEvent("switch_data_subpage", "click", "match_detail", "data_content", type, subpage, null)
    }

    @JvmStatic
    fun trackSortScheme(sort: String) {
        trackEvent("sort_scheme", "click", "match_detail", "scheme_list", "sort", sort, null)
    }

    @JvmStatic
    fun trackOpenThreadDetail(threadId: Any?) {
        // The value is fixed to "thread_detail" and the thread id goes in extra_value. A null id
        // simply leaves extra_value out of the map.
        trackEvent("open_thread_detail", "click", "match_detail", "scheme_list", "scheme", "thread_detail", threadId)
    }

    @JvmStatic
    fun trackLoadMoreSchemes(offset: Int) {
        // The offset is stored as a number rather than a string, which the Any-typed map allows.
        // Both the event id and the event type are "load_more".
        trackEvent("load_more", "load_more", "match_detail", "scheme_list", "scheme", offset, null)
    }

    @JvmStatic
    fun trackOpenService(serviceKey: String, productId: Any?) {
        // The service key becomes the type, and the product id rides in extra_value.
        trackEvent("open_service", "click", "match_detail", "data_content", serviceKey, "subscribe", productId)
    }

    @JvmStatic
    fun trackStartTrial(serviceKey: String, productId: Any?) {
        trackEvent("start_trial", "click", "match_detail", "data_content", serviceKey, "free_trial", productId)
    }

    @JvmStatic
    fun topSurpriseShow(matchId: Any?) {
        // This is the only match detail event sent with the "exposure" type instead of "click".
        trackEvent("show_secondary_panel", "exposure", "match_detail", "pull_down_panel", "match", "show", matchId)
    }

    @JvmStatic
    fun trackOpenLeagueDetail(leagueId: Any?) {
        trackEvent("open_league_detail", "click", "match_detail", "header", "league", "league_detail", leagueId)
    }

    @JvmStatic
    fun trackOpenTeamDetail(side: String, teamId: Any?) {
        // The side string is the value and the team id is the extra value.
        trackEvent("open_team_detail", "click", "match_detail", "header", "team", side, teamId)
    }

    @JvmStatic
    fun followClick(follow: Boolean, matchId: Any?) {
        // The boolean becomes the value string "follow" or "unfollow".
        trackEvent("toggle_follow", "click", "match_detail", "header", "match", if (follow) "follow" else "unfollow", matchId)
    }

    @JvmStatic
    fun postClick(matchId: Any?) {
        trackEvent("create_thread", "click", "match_detail", "toolbar", "thread", "screenshot_post", matchId)
    }

    @JvmStatic
    fun attachLoginClick() {
        trackEvent("click_login", "click", "match_detail", "account", "login", "login", null)
    }

    @JvmStatic
    fun reloadClick() {
        trackEvent("click_retry", "click", "match_detail", "net_error", "full_page", "match_data", null)
    }

    // Match Chat
    @JvmStatic
    fun trackSendChat() {
        trackEvent("send_chat", "click", "match_chat", "message_editor", "msg", "send", null)
    }

    @JvmStatic
    fun trackToggleFollowChat(follow: Boolean, matchId: Any?) {
        // This shares the toggle_follow event id with the detail header. The two differ only by
        // page_name "match_chat" and module "match_header".
        trackEvent("toggle_follow", "click", "match_chat", "match_header", "match", if (follow) "follow" else "unfollow", matchId)
    }

    @JvmStatic
    fun trackOnlyExpertClick() {
        trackEvent("toggle_expert_only", "click", "match_chat", "chat_filter", "message", "expert_only", null)
    }

    @JvmStatic
    fun trackOpenPoints() {
        trackEvent("open_points", "click", "match_chat", "chat_tools", "points", "star_points", null)
    }

    @JvmStatic
    fun trackVoteClick(matchId: Any?) {
        trackEvent("open_vote", "click", "match_chat", "chat_tools", "game", "prediction_vote", matchId)
    }

    @JvmStatic
    fun trackOpenResidentExpert(expertId: Any?) {
        trackEvent("open_resident_expert", "click", "match_chat", "resident_expert", "expert", "expert_profile", expertId)
    }

    @JvmStatic
    fun trackOpenHotSchemeThread(threadId: Any?) {
        trackEvent("open_thread_detail", "click", "match_chat", "hot_scheme", "scheme", "thread_detail", threadId)
    }

    @JvmStatic
    fun trackLoadMoreGameHistory(offset: Int) {
        trackEvent("load_more", "load_more", "match_chat", "prediction_history", "history", offset, null)
    }

    @JvmStatic
    fun trackPullRefreshGameHistory() {
        // The event type is "refresh"; the competition and surprise pull-to-refresh trackers use
        // the same event type.
        trackEvent("pull_refresh", "refresh", "match_chat", "prediction_history", "history", "refresh", null)
    }

    @JvmStatic
    fun trackSubmitPrediction(matchId: Any?) {
        trackEvent("submit_prediction", "click", "match_chat", "prediction_game", "match", "confirm", matchId)
    }

    @JvmStatic
    fun trackSendExpression() {
        trackEvent("send_expression", "click", "match_chat", "message_editor", "expression", "send", null)
    }

    @JvmStatic
    fun trackOpenExpressionScheme() {
        trackEvent("open_expression_scheme", "click", "match_chat", "expression_panel", "scheme", "thread_detail", null)
    }

    @JvmStatic
    fun trackBackToChat() {
        trackEvent("back_to_chat", "click", "match_chat", "prediction_game", "navigation", "back", null)
    }

    @JvmStatic
    fun trackOpenGamePoints() {
        trackEvent("open_game_points", "click", "match_chat", "prediction_game", "points", "view", null)
    }

    @JvmStatic
    fun trackOpenGameHistory() {
        trackEvent("open_game_history", "click", "match_chat", "prediction_game", "history", "view", null)
    }

    @JvmStatic
    fun trackOpenGameRules() {
        trackEvent("open_game_rules", "click", "match_chat", "prediction_game", "rules", "view", null)
    }

    @JvmStatic
    fun trackOpenSportsIntel(matchId: Any?) {
        // Although it sits among the chat trackers, this event is reported under page_name
        // "match_detail".
        trackEvent("open_sports_intel", "click", "match_detail", "intelligence", "page", "sports_intel", matchId)
    }

    // Maps a detail tab title to its tracking key; any title containing "方案" counts as the scheme tab
    @JvmStatic
    fun tabSelect(title: String?) {
        // Exact titles are checked first, so only a title matching none of them is tested for the
        // substring. A null title falls to else, where null?.contains yields null, so the
        // comparison with true is false and the key is null.
        val key = when (title) {
            "聊天室" -> "chat"
            "数据" -> "data"
            "社区" -> "community"
            "直播" -> "live"
            "情报" -> "information"
            else -> if (title?.contains("方案") == true) "scheme" else null
        }
        // Only a non-null key sends a switch_tab event, so unrecognised or null titles produce no
        // event at all.
        key?.let { trackSwitchDetailTab(it) }
    }

    @JvmStatic
    fun trackReportChat(msgId: Any?) {
        trackEvent("report_chat", "click", "match_chat", "message_action", "msg", "report", msgId)
    }

    @JvmStatic
    fun trackBlockUser(userId: Any?) {
        trackEvent("block_user", "click", "match_chat", "message_action", "user", "block", userId)
    }

    @JvmStatic
    fun trackMentionUser(userId: Any?) {
        trackEvent("mention_user", "click", "match_chat", "message_action", "user", "mention", userId)
    }

    @JvmStatic
    fun trackCopyChat(msgId: Any?) {
        trackEvent("copy_chat", "click", "match_chat", "message_action", "msg", "copy", msgId)
    }

    @JvmStatic
    fun trackOpenUserProfile(userId: Any?) {
        trackEvent("open_user_profile", "click", "match_chat", "message_action", "user", "profile", userId)
    }

    @JvmStatic
    fun trackClickRetryChat() {
        trackEvent("click_retry", "click", "match_chat", "net_error", "full_page", "chat_data", null)
    }

    @JvmStatic
    fun trackClickLoginChat() {
        trackEvent("click_login", "click", "match_chat", "account", "login", "login", null)
    }

    @JvmStatic
    fun trackSwitchCompetitionTabByTitle(title: String?) {
        // Unlike tabSelect, this mapping has no substring fallback, so only these four exact
        // titles are reported.
        val key = when (title) {
            "足球" -> "football"
            "篮球" -> "basketball"
            "资料库" -> "competition_database"
            "关注" -> "follow"
            else -> null
        }
        key?.let { trackSwitchCompetitionTab(it) }
    }

    @JvmStatic
    fun isInsideCompetitionMain(fragment: Fragment?): Boolean {
        // The search starts at the parent, so a fragment that is itself a CompetitionMainFragment
        // returns false. A null fragment also returns false.
        var parent: Fragment? = fragment?.parentFragment
        while (parent != null) {
            if (parent is CompetitionMainFragment) return true
            // The loop climbs one level per pass until a match is found or the top of the chain is
            // reached.
            parent = parent.parentFragment
        }
        return false
    }

    // Competition
    @JvmStatic
    fun trackSwitchCompetitionTab(tab: String) {
        // This shares the switch_tab event id with the match detail tab switch but uses page_name
        // "competition" and type "page".
        trackEvent("switch_tab", "click", "competition", "competition_tab", "page", tab, null)
    }

    @JvmStatic
    fun trackOpenFilter() {
        trackEvent("open_filter", "click", "competition", "toolbar", "match", "filter", null)
    }

    @JvmStatic
    fun trackSwitchMatchStatusTab(subpage: String) {
        trackEvent("switch_subpage", "click", "competition", "match_status_tab", "match", subpage, null)
    }

    @JvmStatic
    fun trackPullRefresh() {
        trackEvent("pull_refresh", "refresh", "competition", "page", "pull", null, null)
    }

    @JvmStatic
    fun trackOpenMatchDetail(sport: String, matchId: Any?) {
        // The sport string is used as the type, so events can be split per sport while the value
        // stays "match_detail".
        trackEvent("open_match_detail", "click", "competition", "match_list", sport, "match_detail", matchId)
    }

    @JvmStatic
    fun trackToggleFollowCompetition(sport: String, follow: Boolean, matchId: Any?) {
        trackEvent("toggle_follow", "click", "competition", "match_list", sport, if (follow) "follow" else "unfollow", matchId)
    }

    @JvmStatic
    fun trackClickLoginCompetition() {
        trackEvent("click_login", "click", "competition", "content_list", "account", "login", null)
    }

    @JvmStatic
    fun trackClickRetryCompetition() {
        trackEvent("click_retry", "click", "competition", "net_error", "full_page", "competition_data", null)
    }

    @JvmStatic
    fun trackLoadMoreFollow(offset: Int) {
        trackEvent("load_more", "load_more", "competition", "match_list", "follow", offset, null)
    }

    @JvmStatic
    fun trackToggleFloatingFilter(value: String) {
        trackEvent("toggle_floating_filter", "click", "competition", "floating_layer", "match", value, null)
    }

    // Competition Surprise
    @JvmStatic
    fun trackToggleFollowSurprise(follow: Boolean, matchId: Any?) {
        // The follow toggle here differs from the competition list one only by page_name
        // "competition_surprise" and the fixed type "match".
        trackEvent("toggle_follow", "click", "competition_surprise", "match_list", "match", if (follow) "follow" else "unfollow", matchId)
    }

    @JvmStatic
    fun trackOpenSurpriseMatch(matchId: Any?) {
        trackEvent("open_surprise_match", "click", "competition_surprise", "match_list", "match", "match_detail", matchId)
    }

    @JvmStatic
    fun trackClickSurpriseHelp() {
        trackEvent("click_entry", "click", "competition_surprise", "toolbar", "page", "help", null)
    }

    @JvmStatic
    fun trackPullRefreshSurprise() {
        trackEvent("pull_refresh", "refresh", "competition_surprise", "page", "pull", null, null)
    }

    @JvmStatic
    fun trackClickRetrySurprise() {
        trackEvent("click_retry", "click", "competition_surprise", "net_error", "full_page", "surprise_data", null)
    }

    // Match Reminder Settings
    @JvmStatic
    fun trackClickMatchReminderSettings() {
        // This entry click is logged under page_name "competition" with module "toolbar", while
        // the trackers below use page_name "match_reminder_settings".
        trackEvent("click_entry", "click", "competition", "toolbar", "page", "match_reminder_settings", null)
    }

    @JvmStatic
    fun trackClickLoginReminder() {
        trackEvent("click_login", "click", "match_reminder_settings", "account", "account", "login", null)
    }

    @JvmStatic
    fun trackSwitchSettingsTab(sport: String) {
        trackEvent("switch_tab", "click", "match_reminder_settings", "settings_tab", "page", sport, null)
    }

    @JvmStatic
    fun trackToggleFootballSetting(key: String, on: Boolean) {
        // The setting key becomes the type and the switch state becomes "on" or "off". The
        // basketball version differs only in module.
        trackEvent("toggle_setting", "click", "match_reminder_settings", "football_settings", key, if (on) "on" else "off", null)
    }

    @JvmStatic
    fun trackToggleBasketballSetting(key: String, on: Boolean) {
        trackEvent("toggle_setting", "click", "match_reminder_settings", "basketball_settings", key, if (on) "on" else "off", null)
    }

    @JvmStatic
    fun trackSelectFootballSetting(optionKey: String) {
        // The option key is the value, with the type fixed to "option".
        trackEvent("select_setting", "click", "match_reminder_settings", "football_settings", "option", optionKey, null)
    }

    @JvmStatic
    fun trackSelectBasketballSetting(optionKey: String) {
        trackEvent("select_setting", "click", "match_reminder_settings", "basketball_settings", "option", optionKey, null)
    }

    // Scheme Distribution
    @JvmStatic
    fun trackOpenSchemeDistribution() {
        trackEvent("open_scheme_distribution", "click", "competition", "match_list", "scheme", "distribution", null)
    }


    @JvmStatic
    fun followClick(sport: String, follow: Boolean, matchId: Any?) = trackToggleFollowCompetition(sport, follow, matchId)

    @JvmStatic
    fun detailClick(sport: String, matchId: Any?) = trackOpenMatchDetail(sport, matchId)

    @JvmStatic
    fun surpriseFollowClick(follow: Boolean, matchId: Any?) = trackToggleFollowSurprise(follow, matchId)

    @JvmStatic
    fun surpriseDetailClick(matchId: Any?) = trackOpenSurpriseMatch(matchId)

    @JvmStatic
    fun leagueClick(leagueId: Any?) = trackOpenLeagueDetail(leagueId)

    /**
     * The login guide reuses the chat login event, so both calls report module "account" on
     * page_name "match_chat".
     */
    @JvmStatic
    fun trackLoginGuide() = trackClickLoginChat()
}
