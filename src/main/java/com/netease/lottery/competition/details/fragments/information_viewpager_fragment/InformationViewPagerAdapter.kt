/*
 * Backs a two-page ViewPager2 for one match: a report web page and a lineup web page, each given a
 * URL built from AppConfig.hostUrl and the match id. Titles and page fragments are each built
 * lazily once and reused, so createFragment hands back the same fragment instance for a position
 * every time. The title list sets the item count and the page tags.
 */
package com.netease.lottery.competition.details.fragments.information_viewpager_fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.BaseFragmentStateAdapter
import com.netease.lottery.base.PageInfo
import com.netease.lottery.competition.details.fragments.web_fragment.CompetitionNestedScrollWebFragment
import com.netease.lottery.manager.web.fragment.NestedScrollWebFragment

class InformationViewPagerAdapter(private val fragment: BaseFragment, private val matchId: Long) :
    BaseFragmentStateAdapter(fragment) {
    private val tabTitles by lazy {
        listOf("事件", "阵容")
    }

    private val pageFragments by lazy {
        val fragments = mutableListOf<BaseFragment>()
        val reportFragment = NestedScrollWebFragment()
        val reportArgs = Bundle()
        reportArgs.putString("web_view_key", "${AppConfig.hostUrl}vuehtml/report/${matchId}")
        reportArgs.putBoolean("web_is_title_bar_gone", true)
        reportFragment.arguments = reportArgs
        fragments.add(reportFragment)

        val lineupFragment = CompetitionNestedScrollWebFragment()
        val lineupArgs = Bundle()
        // Only the lineup page gets the host's link info and the raw match id. The report page
        // gets just its URL and the title-bar flag.
        lineupArgs.putSerializable("LINK_INFO", fragment.pageInfo.createLinkInfo())
        lineupArgs.putString("web_view_key", "${AppConfig.hostUrl}vuehtml/lineup/${matchId}")
        lineupArgs.putLong("match_id", matchId)
        lineupFragment.arguments = lineupArgs
        fragments.add(lineupFragment)
        fragments
    }

    fun getFragments(): List<BaseFragment> = pageFragments

    fun getTitles() = tabTitles

    override fun getFragmentTag(position: Int): String {
        return tabTitles[position]
    }

    /**
     * The count comes from tabTitles, so both lists must stay the same length. A title without a
     * matching fragment would make createFragment index past pageFragments.
     */
    override fun getItemCount(): Int {
        return tabTitles.size
    }

    override fun createFragment(position: Int): Fragment {
        return pageFragments[position]
    }
}
