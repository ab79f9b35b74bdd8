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
    /**
     * These titles set the page count and fragment tags, so each title needs a fragment at the
     * same index in pageFragments.
     */
    private val tabTitles by lazy {
        listOf("事件", "阵容")
    }

    /**
     * Built once and reused, so createFragment hands back these same instances in this order:
     * report page first, lineup page second.
     */
    private val pageFragments by lazy {
        val fragments = mutableListOf<BaseFragment>()
        val f1 = NestedScrollWebFragment()
        val b1 = Bundle()
        b1.putString("web_view_key", "${AppConfig.hostUrl}vuehtml/report/${matchId}")
        b1.putBoolean("web_is_title_bar_gone", true)
        f1.arguments = b1
        fragments.add(f1)

        val f2 = CompetitionNestedScrollWebFragment()
        val b2 = Bundle()
        // Only the lineup page receives the link info and the match id.
        b2.putSerializable("LINK_INFO", fragment.pageInfo.createLinkInfo())
        b2.putString("web_view_key", "${AppConfig.hostUrl}vuehtml/lineup/${matchId}")
        b2.putLong("match_id", matchId)
        f2.arguments = b2
        fragments.add(f2)
        fragments
    }

    fun getFragments(): List<BaseFragment> = pageFragments

    fun getTitles() = tabTitles

    override fun getFragmentTag(position: Int): String {
        return tabTitles[position]
    }

    override fun getItemCount(): Int {
        return tabTitles.size
    }

    override fun createFragment(position: Int): Fragment {
        return pageFragments[position]
    }
}
