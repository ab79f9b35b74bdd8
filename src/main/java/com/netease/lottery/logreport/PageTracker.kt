/*
 * Maps fragments, activities and page titles to analytics page names and reports page views and
 * page durations through LogReportSdk. The lifecycle callback from createLifecycleCallbacks
 * records when each visible fragment of an auto-tracked class resumes. It sends a page view then,
 * and a duration on the next pause or destroy. Other screens get a name from resolvePageName
 * (class table first, then page title) and are reported through the public track functions with
 * explicit start and end times. A "web_page" name is replaced by one derived from the page URL,
 * and every reporting path swallows its own exceptions.
 */
package com.netease.lottery.logreport

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.netease.lottery.base.BaseBridgeNestedScrollWebFragment
import com.netease.lottery.base.BaseBridgeWebFragment
import com.netease.lottery.base.PageInfo
import com.netease.lottery.community.details.CommunityDetailsFragment
import com.netease.lottery.community.tab.CommunityTabFragment
import com.netease.lottery.competition.LiveRemind.setting.LiveRemindSettingFragment
import com.netease.lottery.competition.database_page.DatabaseMainFragment
import com.netease.lottery.competition.database_page.search.LeagueSearchFragment
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.competition.details.fragments.chat.ChatAfterFragment
import com.netease.lottery.competition.details.fragments.chat.ChatBeforeFragment
import com.netease.lottery.competition.details.fragments.chat.ChatFragment
import com.netease.lottery.competition.details.fragments.chat.ChatUnbindPhoneFragment
import com.netease.lottery.competition.details.fragments.chat.game.GameBeforeFragment
import com.netease.lottery.competition.details.fragments.chat.game.GameFragment
import com.netease.lottery.competition.details.fragments.chat.game.GameHistoryFragment
import com.netease.lottery.competition.details.fragments.red_pocket.send.RedPocketSendFragment
import com.netease.lottery.competition.details.fragments.web_fragment.CompetitionNestedScrollWebFragment
import com.netease.lottery.competition.details.fragments.web_fragment.InformationNestedScrollWebFragment
import com.netease.lottery.competition.main_tab2.CompetitionTabFragment
import com.netease.lottery.competition.main_tab2.filter.MatchFilterFragment
import com.netease.lottery.competition.surprise.SurpriseFragment
import com.netease.lottery.dataservice.DataPayFragment
import com.netease.lottery.dataservice.DataServiceFragment
import com.netease.lottery.dataservice.MacauStar.LeagueDetail.MacauStarLeagueFragment
import com.netease.lottery.dataservice.MacauStar.LeagueList.MacauStarLeagueListFragment
import com.netease.lottery.dataservice.MacauStar.MacauStarFragment
import com.netease.lottery.dataservice.RelotteryIndex.LeagueDetail.RelotteryIndexLeagueFragment
import com.netease.lottery.dataservice.RelotteryIndex.LeagueList.RelotteryIndexLeagueListFragment
import com.netease.lottery.dataservice.RelotteryIndex.LeagueRankScore.RelotteryIndexRankScoreListFragment
import com.netease.lottery.dataservice.RelotteryIndex.RelotteryIndexFragment
import com.netease.lottery.dataservice.RelotteryIndex.ShowDemoBridgeWebFragment
import com.netease.lottery.dataservice.RelotteryIndex.TeamDetail.TeamDetailFragment
import com.netease.lottery.dataservice.beAboutTo.BeAboutToMatchFragment
import com.netease.lottery.dataservice.dish_road.DishRoadFragment
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment
import com.netease.lottery.expert.ExpLeague.ExpLeagueFragment
import com.netease.lottery.expert.ExpertFragment
import com.netease.lottery.expert.ai_exp_info.AiExpInfoFragment
import com.netease.lottery.expert.live.live_detail.LiveFragment
import com.netease.lottery.expert.live.live_list.LiveListFragment
import com.netease.lottery.expert.search.ExpertSearchFragment
import com.netease.lottery.galaxy.AddFeedbackFragment
import com.netease.lottery.homepager.HomePagerFragment
import com.netease.lottery.homepager.free.FreeFragment
import com.netease.lottery.homepager.optimization_match.OptimizationMatchZoneFragment
import com.netease.lottery.login.BindPhoneFragment
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.main.before.BeforeNewsFragment
import com.netease.lottery.main.before.competition.BeforeCompetitionMainActivity
import com.netease.lottery.main.before.competiton_tab.page_1.BeforeCompetitionTabFragment
import com.netease.lottery.manager.popup.celebrity.kt.CelebrityActivity
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.manager.web.fragment.NestedScrollWebFragment
import com.netease.lottery.message.main.MessageFragment
import com.netease.lottery.message.type.MessageTypeFragment
import com.netease.lottery.my.Ask.AskExpertListFragment
import com.netease.lottery.my.BeforeMyFragment
import com.netease.lottery.my.CustomerWebFragment
import com.netease.lottery.my.MyFragment
import com.netease.lottery.my.MyPay.MyPayActivity
import com.netease.lottery.my.calendar.CalendarFragment
import com.netease.lottery.my.my_favor.MyFavorFragment
import com.netease.lottery.my.my_profile.MyProfileFragment
import com.netease.lottery.my.setting.AboutActivity
import com.netease.lottery.my.setting.LinkWeActivity
import com.netease.lottery.my.setting.MyPushActivity
import com.netease.lottery.my.setting.MySettingActivity
import com.netease.lottery.my.setting.PersonalSettingActivity
import com.netease.lottery.my.setting.UpdateGenderActivity
import com.netease.lottery.my.setting.UpdateNickNameFragment
import com.netease.lottery.my.setting.WidgetSettingFragment
import com.netease.lottery.my.setting.follow_expert.FollowExpertFragment
import com.netease.lottery.my.setting.theme_setting.ThemeSettingFragment
import com.netease.lottery.new_scheme.NewSchemeDetailFragment
import com.netease.lottery.news.NewsWebFragment
import com.netease.lottery.numLottery.details.NumLotteryDetailsFragment
import com.netease.lottery.numLottery.historyprize.prize.HistoryPrizeFragment
import com.netease.lottery.numLottery.main_tab.NumLotteryFragment
import com.netease.lottery.numLottery.numLotterySetting.NumLotterySettingFragment
import com.netease.lottery.sfc.sfc_hit_detail_statistics.SfcHitDetailStatisticsFragment
import java.util.IdentityHashMap

/**
 * 日志上报页面与页签统一配置。
 */
object PageTracker {

    // 由 Fragment 生命周期回调自动上报的页面
    private val pageNamesByClass: Map<Class<*>, String> = mapOf(
        CommunityTabFragment::class.java to "community",
        CommunityDetailsFragment::class.java to "community_detail",
        MyProfileFragment::class.java to "user_profile",
        LiveFragment::class.java to "live_detail",
        AiExpInfoFragment::class.java to "ai_expert_profile",
        ExpLeagueFragment::class.java to "expert_league",
        LeagueSearchFragment::class.java to "league_search",
        DataServiceFragment::class.java to "data_service",
        DataPayFragment::class.java to "data_service_purchase",
        RelotteryIndexRankScoreListFragment::class.java to "service_league_rank",
        TeamDetailFragment::class.java to "service_team_detail",
        MessageFragment::class.java to "message_center",
        WidgetSettingFragment::class.java to "widget_settings",
        AskExpertListFragment::class.java to "ask_expert",
        RelotteryIndexLeagueListFragment::class.java to "relottery_index_rank",
        RelotteryIndexLeagueFragment::class.java to "service_league_detail",
        MacauStarLeagueFragment::class.java to "service_league_detail",
        MacauStarLeagueListFragment::class.java to "macau_league_distribute",
        SfcHitDetailStatisticsFragment::class.java to "anynine_hit_detail",
        MessageTypeFragment::class.java to "message_category_list",
        FollowExpertFragment::class.java to "push_settings_expert_plan",
        CalendarFragment::class.java to "mine_remind",
        AddFeedbackFragment::class.java to "feedback",
        BindPhoneFragment::class.java to "bind_phone",
        ThemeSettingFragment::class.java to "dark_mode_setting",
        UpdateNickNameFragment::class.java to "change_nickname"
    )

    /**
     * Combined table used only by resolvePageName; the entries added here are never seen by the
     * lifecycle callbacks. Lookups use the exact runtime class, so an unlisted subclass of a
     * listed class (for example of BaseBridgeWebFragment) gets no name from this table.
     */
    private val allPageNamesByClass: Map<Class<*>, String> = pageNamesByClass + mapOf(
        HomePagerFragment::class.java to "home",
        OptimizationMatchZoneFragment::class.java to "match_selection",
        FreeFragment::class.java to "free_zone",
        BeAboutToMatchFragment::class.java to "incoming_list",
        ExpertFragment::class.java to "expert",
        ExpInfoProfileFragment::class.java to "expert_profile",
        LiveListFragment::class.java to "live_list",
        CelebrityActivity::class.java to "celebrity_rank",
        CompetitionTabFragment::class.java to "competition",
        BeforeCompetitionTabFragment::class.java to "competition",
        MatchFilterFragment::class.java to "match_filter",
        DatabaseMainFragment::class.java to "competition_database",
        SurpriseFragment::class.java to "competition_surprise",
        LiveRemindSettingFragment::class.java to "match_reminder_settings",
        CompetitionMainFragment::class.java to "match_detail",
        BeforeCompetitionMainActivity::class.java to "match_detail",
        ChatFragment::class.java to "match_chat",
        ChatBeforeFragment::class.java to "match_chat",
        ChatAfterFragment::class.java to "match_chat",
        ChatUnbindPhoneFragment::class.java to "match_chat",
        GameBeforeFragment::class.java to "match_chat",
        GameFragment::class.java to "match_chat",
        GameHistoryFragment::class.java to "match_chat",
        MacauStarFragment::class.java to "macau_star",
        RelotteryIndexFragment::class.java to "relottery_index",
        DishRoadFragment::class.java to "dish_road",
        NewSchemeDetailFragment::class.java to "thread_detail",
        MyFragment::class.java to "my",
        BeforeMyFragment::class.java to "my",
        MyFavorFragment::class.java to "my_favorites",
        MyPayActivity::class.java to "recharge",
        MySettingActivity::class.java to "settings",
        PersonalSettingActivity::class.java to "personal_settings",
        MyPushActivity::class.java to "push_settings",
        NumLotteryFragment::class.java to "num_lottery",
        NumLotteryDetailsFragment::class.java to "num_lottery_detail",
        HistoryPrizeFragment::class.java to "num_lottery_history",
        BeforeNewsFragment::class.java to "news",
        NewsWebFragment::class.java to "news_detail",
        LoginActivity::class.java to "login",
        DefaultWebFragment::class.java to "web_page",
        BaseBridgeWebFragment::class.java to "web_page",
        BaseBridgeNestedScrollWebFragment::class.java to "web_page",
        CustomerWebFragment::class.java to "web_page",
        ShowDemoBridgeWebFragment::class.java to "web_page",
        NestedScrollWebFragment::class.java to "web_page",
        CompetitionNestedScrollWebFragment::class.java to "web_page",
        InformationNestedScrollWebFragment::class.java to "web_page",
        ExpertSearchFragment::class.java to "expert_search",
        RedPocketSendFragment::class.java to "red_packet_send",
        NumLotterySettingFragment::class.java to "push_settings_num_lottery",
        UpdateGenderActivity::class.java to "change_sex",
        AboutActivity::class.java to "about_app",
        LinkWeActivity::class.java to "contact_service"
    )

    /**
     * Fallback used when no class matches; keys must equal the trimmed page title exactly, and
     * several aliases share one page name, e.g. both "首页" and "首页页" give "home".
     */
    private val pageNamesByTitle: Map<String, String> = mapOf(
        "首页" to "home",
        "首页页" to "home",
        "专家" to "expert",
        "专家页" to "expert",
        "专家个人页" to "expert_profile",
        "Ai专家个人页" to "ai_expert_profile",
        "专家联赛详情页" to "expert_league",
        "社区" to "community",
        "社区页" to "community",
        "赛事" to "competition",
        "赛事页" to "competition",
        "冷门预警" to "competition_surprise",
        "赛事提醒页" to "match_reminder_settings",
        "赛事详情页" to "match_detail",
        "指数模型" to "data_service",
        "五星指数" to "macau_star",
        "红彩指数" to "relottery_index",
        "盘路榜" to "dish_road",
        "方案详情页" to "thread_detail",
        "任九&胜负彩" to "anynine_list",
        "我的" to "my",
        "我的页" to "my",
        "我的收藏" to "my_favorites",
        "向专家提出心愿" to "ask_expert",
        "充值页" to "recharge",
        "设置页" to "settings",
        "个人设置页" to "personal_settings",
        "推送设置页" to "push_settings",
        "数字彩" to "num_lottery",
        "数字彩页" to "num_lottery",
        "资讯" to "news",
        "资讯页" to "news",
        "登录页" to "login",
        "免费专区页" to "free_zone",
        "红人榜" to "celebrity_rank",
    )

    /**
     * The returned object tracks nothing until registered with a FragmentManager. Each call builds
     * a fresh instance with its own duration map, so two registered instances would each report
     * every page.
     */
    @JvmStatic
    fun createLifecycleCallbacks(): FragmentManager.FragmentLifecycleCallbacks {
        return FragmentPageLifecycleCallbacks()
    }

    /**
     * The page name fixed at resume time, together with the wall-clock start in milliseconds that
     * is later sent as the duration start.
     */
    private data class PageDuration(
        val pageName: String,
        val startedAt: Long
    )

    private class FragmentPageLifecycleCallbacks : FragmentManager.FragmentLifecycleCallbacks() {

        /**
         * Keyed by fragment instance, so two fragments of the same class are timed separately. An
         * entry exists only from a qualifying resume until the next pause or destroy of that
         * instance.
         */
        private val durationsByFragment = IdentityHashMap<Fragment, PageDuration>()

        /**
         * Checks run in order: the class must be auto-tracked, the fragment and all its ancestors
         * must be visible, and no timing may already be open for it.
         */
        override fun onFragmentResumed(fragmentManager: FragmentManager, fragment: Fragment) {
            val pageName = lookupFragmentPageName(fragment) ?: return
            // Fragments hidden through a transaction still reach the resumed state, so without
            // this check an invisible tab would produce views and durations.
            if (fragment.isHidden || hasHiddenParent(fragment)) return
            // A second resume without a pause in between keeps the original start time and sends
            // no second page view.
            if (durationsByFragment.containsKey(fragment)) return
            val now = System.currentTimeMillis()
            durationsByFragment[fragment] = PageDuration(pageName, now)
            // No URL is passed, and the auto-tracked table contains no "web_page" entry, so the
            // URL-based renaming never applies to these views.
            trackPageViewWithUrl(pageName)
        }

        /**
         * Removing the entry here means a later destroy finds nothing and cannot report the same
         * visit twice.
         */
        override fun onFragmentPaused(fragmentManager: FragmentManager, fragment: Fragment) {
            val pageDuration = durationsByFragment.remove(fragment) ?: return
            // Example: resumed at 1000 and paused at 4000 sends start 1000 and end 4000 under the
            // name stored at resume.
            trackPageDuration(pageDuration.pageName, pageDuration.startedAt, System.currentTimeMillis())
        }

        /**
         * Fallback for an entry still open at destroy; after a normal pause this fragment has no
         * entry and nothing is sent.
         */
        override fun onFragmentDestroyed(fragmentManager: FragmentManager, fragment: Fragment) {
            val pageDuration = durationsByFragment.remove(fragment) ?: return
            trackPageDuration(pageDuration.pageName, pageDuration.startedAt, System.currentTimeMillis())
        }
    }

    /**
     * Walks the whole parent chain and stops at the first hidden ancestor; a top-level fragment
     * returns false.
     */
    private fun hasHiddenParent(fragment: Fragment): Boolean {
        var parent = fragment.parentFragment
        while (parent != null) {
            if (parent.isHidden) return true
            parent = parent.parentFragment
        }
        return false
    }

    /**
     * Only the auto-tracked table is consulted, by exact class.
     */
    private fun lookupFragmentPageName(fragment: Fragment): String? {
        val pageName = pageNamesByClass[fragment.javaClass] ?: return null
        // A MessageTypeFragment is tracked only when its message type is 1; for any other type,
        // e.g. 2, it gets neither a view nor a duration.
        if (fragment is MessageTypeFragment && fragment.getMessageType() != 1) return null
        return pageName
    }

    /**
     * 方案详情页附带的扩展值：取 PageInfo 中大于 0 的 _pk，其余页面返回 null。
     */
    @JvmStatic
    fun getThreadDetailId(pageName: String?, pageInfo: PageInfo?): Any? {
        // Example: pageName "thread_detail" with _pk "123" gives 123L; a _pk of "0", "-5", "abc"
        // or null gives null, as does any other page name.
        if (pageName != "thread_detail") return null
        return pageInfo?._pk?.toLongOrNull()?.takeIf { it > 0L }
    }

    /**
     * Returns the class-table name for the owner, or else the title-based name, or null. Any
     * exception during resolution also yields null.
     */
    @JvmStatic
    fun resolvePageName(owner: Any?, pageInfo: PageInfo?): String? {
        return runCatching {
            val pageName = when (owner) {
                is com.netease.lottery.main.before.BeforeNewsFragment -> {
                    // A missing "type" argument reads as 0 and null arguments give null; both fall
                    // to the class table, giving "news" for this class.
                    when (owner.arguments?.getInt("type")) {
                        1 -> "news_football"
                        2 -> "news_basketball"
                        else -> allPageNamesByClass[owner.javaClass]
                    }
                }
                // A null owner skips the class table and goes straight to the title fallback.
                null -> null
                else -> allPageNamesByClass[owner.javaClass]
            }
            pageName ?: getPageNameFromTitle(pageInfo)
        }.getOrNull()
    }

    /**
     * Uses the page title (_pt) only when it is present, differs from the link info's _rec_pt, and
     * is non-blank after trimming.
     */
    private fun getPageNameFromTitle(tabInfo: PageInfo?): String? {
        tabInfo ?: return null
        val title = tabInfo._pt ?: return null
        val linkRecPt = tabInfo.linkInfo?._rec_pt
        // The comparison uses the untrimmed title, so " X" and "X" count as different. Without
        // link info the title is always considered.
        if (tabInfo.linkInfo != null && title == linkRecPt) return null
        // Example: _pt " 赛事 " trims to "赛事" and gives "competition". A whitespace-only title
        // returns null before the lookup.
        return pageNamesByTitle[title.trim().ifEmpty { return null }]
    }

    /**
     * 从 WebView 所在 Fragment 的 arguments 读取 web_view_key，仅用于 web_page 与 news_detail 页面。
     */
    @JvmStatic
    fun getWebViewKey(owner: Any?, pageName: String?): String? {
        // Any other page name, including null, gets no key.
        if (pageName != "web_page" && pageName != "news_detail") return null
        // Owners that are not androidx Fragments, such as activities, return null.
        val fragment = owner as? androidx.fragment.app.Fragment ?: return null
        return runCatching {
            // A missing, empty or blank "web_view_key" argument gives null.
            fragment.arguments?.getString("web_view_key")?.takeIf { it.isNotBlank() }
        }.getOrNull()
    }

    /**
     * Same as trackPageDuration with no extra value and no page URL, so a "web_page" name is
     * resolved from a null URL.
     */
    @JvmStatic
    fun trackPageDurationSimple(pageName: String?, startedAt: Long, endedAt: Long) =
        trackPageDuration(pageName, startedAt, endedAt)

    @JvmStatic
    fun trackPageDuration(
        pageName: String?,
        startedAt: Long,
        endedAt: Long,
        extraValue: Any? = null,
        pageUrl: String? = null
    ) {
        runCatching {
            // Nothing is sent for a null or blank name, or for a start time of zero or less.
            if (pageName.isNullOrBlank() || startedAt <= 0) return@runCatching
            val resolved = if (pageName == "web_page") {
                // The generic "web_page" name is replaced by the name PageNameResolver derives
                // from the URL. When it derives none, the event is dropped instead of being sent
                // as "web_page".
                PageNameResolver.resolveFromPageUrl(pageUrl) ?: return@runCatching
            } else pageName
            // The end time is clamped to the start, e.g. start 5000 and end 4000 becomes end 5000
            // and a zero-length visit. The original URL is still passed along.
            LogReportSdk.trackPageDuration(resolved, startedAt, endedAt.coerceAtLeast(startedAt), pageUrl, callback = null, extraValue = extraValue)
        }
    }

    /**
     * Same as trackPageViewWithUrl with no URL.
     */
    @JvmStatic
    fun trackPageView(pageName: String?) = trackPageViewWithUrl(pageName)

    /**
     * Follows the same name rules as trackPageDuration, without a start-time check: blank names
     * are ignored and "web_page" needs a URL-derived name.
     */
    @JvmStatic
    fun trackPageViewWithUrl(pageName: String?, pageUrl: String? = null) {
        runCatching {
            if (pageName.isNullOrBlank()) return@runCatching
            val resolved = if (pageName == "web_page") {
                PageNameResolver.resolveFromPageUrl(pageUrl) ?: return@runCatching
            } else pageName
            LogReportSdk.trackPageView(resolved, pageUrl)
        }
    }
}
