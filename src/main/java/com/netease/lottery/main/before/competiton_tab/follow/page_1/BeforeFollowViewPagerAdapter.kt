/*
 * Supplies the two pages of the follow tab, one BeforeCompetitionFollowFragment built with 1 and
 * one built with 2, titled football and basketball in that order so each title index matches its
 * fragment index.
 */
package com.netease.lottery.main.before.competiton_tab.follow.page_1

import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.BaseFragmentPagerAdapter
import com.netease.lottery.main.before.competiton_tab.follow.page_2.BeforeCompetitionFollowFragment

class BeforeFollowViewPagerAdapter(fragment: BaseFragment) : BaseFragmentPagerAdapter(fragment) {
    override fun createFragments(): List<BaseFragment> {
        val list = mutableListOf<BaseFragment>()
        list.add(BeforeCompetitionFollowFragment.newInstance(1))
        list.add(BeforeCompetitionFollowFragment.newInstance(2))
        return list
    }

    override fun createTitles(): List<String> {
        val list = mutableListOf<String>()
        list.add("足球")
        list.add("篮球")
        return list
    }
}
