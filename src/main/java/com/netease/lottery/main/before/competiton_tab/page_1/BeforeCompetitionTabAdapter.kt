/*
 * Builds the three top-level pages of the pre-match screen and their titles, in matching order.
 * Position 0 is a follow pager, and positions 1 and 2 are sub-pager fragments. Each page receives
 * a "match_category" int equal to its position and a "LINK_INFO" value taken from the owning
 * fragment's pageInfo.
 */
package com.netease.lottery.main.before.competiton_tab.page_1

import android.os.Bundle
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.BaseFragmentPagerAdapter
import com.netease.lottery.main.before.competiton_tab.follow.page_1.BeforeFollowViewPagerFragment
import com.netease.lottery.main.before.competiton_tab.page_2.BeforeCompetitionSubPagerFragment

class BeforeCompetitionTabAdapter(
    fragment: BeforeCompetitionTabFragment
) : BaseFragmentPagerAdapter(fragment) {

    override fun createFragments(): MutableList<BaseFragment> {
        return mutableListOf<BaseFragment>().apply {
            add(createFragment(0))
            add(createFragment(1))
            add(createFragment(2))
        }
    }

    override fun createTitles(): MutableList<String> {
        return mutableListOf<String>().apply {
            add("关注")
            add("足球")
            add("篮球")
        }
    }

    /**
     * The position becomes the "match_category" argument, which BeforeCompetitionSubPagerFragment
     * reads in initPageInfo. For example, position 2 creates a sub pager that loads category 2.
     * The else branch stores no category, so getInt there yields 0.
     */
    private fun createFragment(
        categoryPosition: Int
    ): BaseFragment {
        val bundle = Bundle()

        val fragment = when (categoryPosition) {
            0 -> {
                bundle.putInt("match_category", 0)
                BeforeFollowViewPagerFragment.newInstance()
            }
            1 -> {
                bundle.putInt("match_category", 1)
                BeforeCompetitionSubPagerFragment()
            }
            2 -> {
                bundle.putInt("match_category", 2)
                BeforeCompetitionSubPagerFragment()
            }
            else -> {
                BeforeCompetitionSubPagerFragment()
            }
        }

        // This step runs after the when block, so every branch gets LINK_INFO, including the else
        // branch.
        bundle.putSerializable("LINK_INFO", this.fragment.pageInfo.createLinkInfo())
        fragment.arguments = bundle

        return fragment
    }

}
