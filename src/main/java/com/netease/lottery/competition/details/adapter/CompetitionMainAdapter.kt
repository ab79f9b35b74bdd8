/*
 * Base ViewPager2 adapter for the match page. Subclasses supply the tab titles, the page for each
 * position, the initial tab and the mapping from jump codes to positions. This class builds each
 * page fragment with its arguments and reports tab switches. AdapterFactory picks the subclass
 * from the match's history and Jc flags and from SwitchManager channel checks. Titles are built
 * lazily on first use and decide the page count, the tags and the chat, community and info
 * positions, so each subclass must keep createFragment positions in the same order as
 * buildVisibleTabTitles.
 */
package com.netease.lottery.competition.details.adapter

import app.analytics.EventReporter
import android.os.Bundle
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.BaseFragmentStateAdapter
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.competition.details.fragments.chat.ChatMainFragment
import com.netease.lottery.competition.details.fragments.match_data.MatchDataTabFragment
import com.netease.lottery.competition.details.fragments.match_scheme.MatchSchemeFragment
import com.netease.lottery.competition.details.fragments.web_fragment.CompetitionNestedScrollWebFragment
import com.netease.lottery.competition.details.fragments.web_fragment.InformationNestedScrollWebFragment
import com.netease.lottery.homepager.free.plan.PlanListFragment
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.manager.web.fragment.NestedScrollWebFragment
import com.netease.lottery.model.CompetitionModel
import app.analytics2.GalaxyTracker
import app.tracking.MatchEventTracker

/**
 * 类说明：竞彩主页面的ViewPager2的Adapter
 */
abstract class CompetitionMainAdapter(
    fragment: CompetitionMainFragment,
    private val linkInfo: LinkInfo?,
    val competitionModel: CompetitionModel?,
    private val matchId: Long
) : BaseFragmentStateAdapter(fragment) {

    var currentTab: String? = null

    /**
     * 实现BaseFragmentStateAdapter的方法，用于获取每个页面的fragment的tag
     *
     * @param position 页面的索引
     * @return 根据页面索引获取到的Fragment的tag
     */
    override fun getFragmentTag(position: Int): String {
        // A position out of range gets an empty tag instead of throwing.
        return tabTitles.getOrNull(position) ?: ""
    }

    /**
     * 实现getItemCount方法，用于获取ViewPager2的item的数量
     *
     * @return ViewPager2的item的数量
     */
    override fun getItemCount(): Int {
        // The page count follows the visible titles, so a channel check can add or drop the
        // trailing 社区 page.
        return tabTitles.size
    }

    /**
     * Fragment索引和tab的对应关系
     */
    protected val tabTitles: MutableList<String> by lazy {
        // Built once on first access. Later edits such as updateSchemeTabTitle change this same
        // list in place, so getTitle and getFragmentTag return the edited text afterwards.
        buildVisibleTabTitles()
    }
    /**
     * Full list from buildTabTitles; it may differ from the visible titles. For JcFragmentAdapter,
     * position 5 holds "模型" here although the visible page there is "社区".
     */
    private val fullTabTitles: MutableList<String> by lazy {
        buildTabTitles()
    }

    /**
     * 选择指定tab
     *
     * @param position 选择的页面index
     */
    fun selectTab(position: Int) {
        // Only reports analytics for the tab at this position; nothing here moves the pager.
        trackTabSwitch(tabTitles.getOrNull(position))
    }

    /**
     * 构建tabTitles
     *
     * @return tabTitles
     */
    protected abstract fun buildTabTitles(): MutableList<String>
    /**
     * Feeds tabTitles and so itemCount. It must list titles in the same order in which
     * createFragment builds the pages.
     */
    protected abstract fun buildVisibleTabTitles(): MutableList<String>

    /**
     * 获取默认选中的tab
     *
     * @return 默认选中的tab
     */
    abstract fun getInitialTab(): Int?

    /**
     * 获取页面索引最大值
     *
     * @return 页面索引最大值
     */
    abstract fun getMaxPageIndex(): Int?

    /**
     * 根据跳转的tab编号获取对应页面的位置
     *
     * @param index 跳转的tab编号
     * @return 页面的位置
     */
    abstract fun getTabType(index: Int): Int

    /**
     * 页面是否支持滑动
     *
     * @return 页面是否支持滑动
     */
    abstract fun isScrollable(): Boolean

    /**
     * 更新方案tab标题
     */
    abstract fun updateSchemeTabTitle(threadCount: Int?)

    /**
     * 页面索引
     */
    abstract fun getSelectablePageCount(): Int

    // Positions of the tabs the match page looks for (null when the tab is absent).
    val chatIndex: Int? get() = tabTitles.indexOf("聊天室").takeIf { it >= 0 }
    val communityIndex: Int? get() = tabTitles.indexOf("社区").takeIf { it >= 0 }
    /**
     * Example: with five visible titles, 情报 sits at index 3, so isInfoTabRight checks 3*2 >= 5 and
     * is true. A missing info tab counts as index 0 and gives false whenever there is at least one
     * page.
     */
    val infoIndex: Int? get() = tabTitles.indexOf("情报").takeIf { it >= 0 }

    /** The info tab sits in the right half of the tab bar. */
    val isInfoTabRight: Boolean get() = (infoIndex ?: 0) * 2 >= itemCount

    /** Count of people in the chat room, e.g. "1.2k人", or null. */
    var chatCount: String? = null
        private set

    fun setChatCount(count: String?) {
        chatCount = count
    }

    /**
     * These are thin aliases that forward to the members above. For example, getPosition runs a
     * jump code through the subclass's getTabType.
     */
    fun getTitle(position: Int): String? = tabTitles.getOrNull(position)
    fun getFragment(position: Int?): BaseFragment? = getFragmentAt(position)
    fun getPosition(index: Int): Int = getTabType(index)
    fun setThreadCount(threadCount: Int?) = updateSchemeTabTitle(threadCount)
    fun setCurrentPosition(position: Int) = selectTab(position)

    /**
     * 根据比赛状态，创建比赛主页面下的不同ViewPager2Adapter的工厂类
     */
    object AdapterFactory {
        /**
         * 创建比赛主页面下的不同ViewPager2Adapter
         *
         * @param mFragment 比赛页面
         * @param mLinkInfo 跳转信息
         * @param model 比赛数据
         * @param matchID 比赛id
         * @param mIndex 跳转页面对应的tabIndex
         * @return 创建的ViewPager2Adapter
         */
        fun create(
            mFragment: CompetitionMainFragment,
            mLinkInfo: LinkInfo?,
            model: CompetitionModel,
            matchID: Long,
            mIndex: Int
        ): CompetitionMainAdapter {
            // Historical Jc matches are checked first, so they never reach the later history
            // branch. When either SwitchManager channel check is set, they fall back to the
            // default history layout instead of the model one.
            return if (model.historyMatch && model.isJc) {//是否历史竞彩
                if (SwitchManager.isVivoOrOtherChannel || SwitchManager.isHuaweiOrHonorChannel) {
                    DefaultHistoryFragmentAdapter(mFragment, mLinkInfo, model, matchID, mIndex)
                } else {
                    ModelHistoryFragmentAdapter(mFragment, mLinkInfo, model, matchID, mIndex)
                }
            } else if (model.isJc) {//是否竞足
                if (SwitchManager.isVivoOrOtherChannel || SwitchManager.isHuaweiOrHonorChannel) {
                    JcNoModelFragmentAdapter(mFragment, mLinkInfo, model, matchID, mIndex)
                } else {
                    JcFragmentAdapter(mFragment, mLinkInfo, model, matchID, mIndex)
                }
            } else {
                // For non-Jc matches, the history flag wins over zcEtc, and every other match gets
                // the default layout.
                if (model.historyMatch) {//是否其他的历史赛事
                    DefaultHistoryFragmentAdapter(mFragment, mLinkInfo, model, matchID, mIndex)
                } else if (model.zcEtc) {//是否是足彩等其他赛事
                    ZcFragmentAdapter(mFragment, mLinkInfo, model, matchID, mIndex)
                } else {
                    DefaultFragmentAdapter(mFragment, mLinkInfo, model, matchID, mIndex)
                }
            }
        }
    }

    /**
     * 创建聊天Fragment
     *
     * @return 创建的聊天Fragment
     */
    protected fun createChatFragment(): BaseFragment {
        val chatFragment = ChatMainFragment()
        val bundle = Bundle()
        bundle.putLong("match_id", matchId)
        bundle.putSerializable("match_data", competitionModel)
        // The league code falls back to 0 when the model, its league or the code is null, so
        // league_code is always written.
        var leagueCode = 0L
        competitionModel?.leagueMatch?.leagueCode?.let {
            leagueCode = it
        }
        bundle.putLong("league_code", leagueCode)
        // The name may be null, but the league_name key is still written.
        val leagueName = competitionModel?.leagueMatch?.leagueName
        bundle.putString("league_name", leagueName)
        chatFragment.arguments = bundle
        return chatFragment
    }

    /**
     * 创建社区Fragment
     *
     * @return 创建的社区Fragment
     */
    protected fun createCommunityFragment(): BaseFragment {
        val communityFragment = NestedScrollWebFragment()
        val bundle = Bundle()
        // The community page is a web page keyed by this adapter's matchId, shown with its own
        // title bar hidden.
        bundle.putString(
            "web_view_key",
            AppConfig.hostUrl + "offline/matchcommunity.html?matchId=$matchId"
        )
        bundle.putBoolean("web_is_title_bar_gone", true)
        communityFragment.arguments = bundle
        return communityFragment
    }

    /**
     * 创建数据Fragment
     *
     * @return 创建的数据Fragment
     */
    protected fun createMatchDataFragment(isModel: Boolean, mIndex: Int): BaseFragment {
        //数据
        val matchDataFragment = MatchDataTabFragment()
        val bundleData = Bundle()
        bundleData.putLong("match_id", matchId)
        // The raw jump index is passed on to the data page unchanged.
        bundleData.putInt("index", mIndex)
        bundleData.putBoolean("is_model", isModel)
        // A missing model gives data_compare 0.
        bundleData.putInt(
            "data_compare",
            competitionModel?.dataCompare ?: 0
        )
        matchDataFragment.arguments = bundleData
        return matchDataFragment
    }

    /**
     * 创建方案Fragment
     *
     * @return 创建的方案Fragment
     */
    protected fun createSchemeFragment(): BaseFragment {
        val schemeFragment = MatchSchemeFragment()
        val bundleScheme = Bundle()
        bundleScheme.putLong("match_id", matchId)
        schemeFragment.arguments = bundleScheme
        return schemeFragment
    }

    /**
     * 创建情报Fragment
     *
     * @return 创建的情报Fragment
     */
    protected fun createInformationFragment(): BaseFragment {
        val informationFragment = InformationNestedScrollWebFragment()
        val bundleDataDetail = Bundle()
        bundleDataDetail.putString(
            "web_view_key",
            AppConfig.hostUrl + "offline/matchdetailintelligence.html?matchInfoId=" + (competitionModel?.matchInfoId).toString()
        )
        bundleDataDetail.putBoolean("web_is_title_bar_gone", true)
        informationFragment.arguments = bundleDataDetail
        return informationFragment
    }

    /**
     * 创建直播页面Fragment
     *
     * @return 创建的直播页面Fragment
     */
    protected fun createLiveDataFragment(): BaseFragment {
        val liveDataFragment = CompetitionNestedScrollWebFragment()
        val bundleLiveData = Bundle()
        // Only the live page receives LINK_INFO, and it also gets match_id alongside its URL.
        bundleLiveData.putSerializable("LINK_INFO", linkInfo)
        bundleLiveData.putString(
            "web_view_key",
            AppConfig.hostUrl + "html/livedata.html?matchid=" + matchId
        )
        bundleLiveData.putBoolean("web_is_title_bar_gone", true)
        bundleLiveData.putLong("match_id", matchId)
        liveDataFragment.arguments = bundleLiveData
        return liveDataFragment
    }

    protected fun createPlanFragment(): BaseFragment {
        val planFragment = PlanListFragment()
        val bundlePlan = Bundle()
        bundlePlan.putLong("match_id", matchId)
        bundlePlan.putString("type", "3")
        planFragment.arguments = bundlePlan
        return planFragment
    }

    /**
     * tab切换
     *
     * @param tag tab标题文案
     */
    private fun trackTabSwitch(tag: String?) {
        // Every switch is reported here first; switching to 情报 also sends two further tracking
        // events.
        EventReporter.sendSubpageEvent(
            mFragment.getPageInfo(),
            competitionModel?.matchInfoId.toString(),
            "match",
            tag,
            "切换子页面"
        )
        when (tag) {
            "情报" -> {
                GalaxyTracker.logEvent("Match_Tab", "情报-红彩军机处")
                MatchEventTracker.trackOpenSportsIntel(matchId)
            }
        }
    }

    companion object

}
