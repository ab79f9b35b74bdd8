/*
 * Supplies the pages of the competition tab pager. The title list fixes the page count and each
 * page's tag, and createFragment maps a position to a fragment and fills its arguments.
 */
package com.netease.lottery.competition.main_tab2

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.netease.lottery.base.BaseFragmentStateAdapter
import com.netease.lottery.competition.database_page.DatabaseMainFragment
import com.netease.lottery.competition.main_tab2.follow.page_1.FollowViewPagerFragment
import com.netease.lottery.competition.main_tab2.page_1.CompetitionSubPagerFragment
import com.netease.lottery.manager.SwitchManager

class CompetitionTabAdapter(fragment: CompetitionTabFragment) :
    BaseFragmentStateAdapter(fragment) {

    /**
     * The fourth title is left out on the isMiliaoChannel channel, giving a count of 3 so position
     * 3 is never requested; the list is fixed at first access.
     */
    private val titles: ArrayList<String> by lazy {
        ArrayList<String>().apply {
            add("关注")
            add("足球")
            add("篮球")
            if (!SwitchManager.isMiliaoChannel) {
                add("资料库")
            }
        }
    }


    override fun getFragmentTag(position: Int): String {
        // Positions outside the title list get an empty tag.
        return titles.getOrNull(position) ?: ""
    }

    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        // Positions 0 to 2 carry match_category equal to the position; position 3 and any other
        // position get no category.
        val fragment = when (position) {
            0 -> {
                bundle.putInt("match_category", 0)
                FollowViewPagerFragment.newInstance()
            }

            1 -> {
                bundle.putInt("match_category", 1)
                CompetitionSubPagerFragment()
            }

            2 -> {
                bundle.putInt("match_category", 2)
                CompetitionSubPagerFragment()
            }

            3 -> {
                DatabaseMainFragment.newInstance(false)
            }

            else -> CompetitionSubPagerFragment()
        }
        bundle.putSerializable(
            "LINK_INFO",
            mFragment.pageInfo.createLinkInfo()
        )
        // The whole bundle, with LINK_INFO, becomes the arguments of every page.
        fragment.arguments = bundle
        return fragment
    }

    override fun getItemCount(): Int {
        return titles.size
    }
}
