/*
 * Provides a two-page ViewPager2 adapter. Position 0 is football, labelled "足球" and built with
 * CompetitionFollowFragment.newInstance(1). Every other position is basketball, built with
 * argument 2.
 */
package com.netease.lottery.competition.main_tab2.follow.page_1

import androidx.fragment.app.Fragment
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.BaseFragmentStateAdapter
import com.netease.lottery.competition.main_tab2.follow.page_2.CompetitionFollowFragment

class FollowViewPagerAdapter(fragment: BaseFragment) : BaseFragmentStateAdapter(fragment) {
    override fun getFragmentTag(position: Int): String {
        return if (position == 0) "足球" else "篮球"
    }

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) CompetitionFollowFragment.newInstance(1) else CompetitionFollowFragment.newInstance(2)
    }

    /**
     * The count is fixed at two. Adding a page also needs matching branches in getFragmentTag and
     * createFragment.
     */
    override fun getItemCount(): Int {
        return 2
    }
}
