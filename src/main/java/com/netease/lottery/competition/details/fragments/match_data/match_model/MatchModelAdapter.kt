/*
 * Provides the two pages of MatchModelFragment. Position 0 is an EloDetailPageFragment and
 * position 1 is a MacauStarDetailNewFragment, and each gets the match id plus LINK_INFO built from
 * the host fragment's pageInfo. The titles array sets both the page count and the tab labels.
 */
package com.netease.lottery.competition.details.fragments.match_data.match_model

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.netease.lottery.base.BaseFragmentStateAdapter
import com.netease.lottery.dataservice.MacauStar.MacauStarDetailPage.MacauStarDetailNewFragment
import com.netease.lottery.dataservice.RelotteryIndex.EloDetailPage.EloDetailPageFragment

class MatchModelAdapter(
    mFragment: MatchModelFragment,
    private val matchId: Long
) : BaseFragmentStateAdapter(mFragment) {
    /**
     * Its size sets getItemCount and its order sets which title goes with which page.
     */
    private val titles = arrayOf("红彩指数", "五星指数")

    /**
     * A position outside the titles array gets an empty tag, not an exception.
     */
    override fun getFragmentTag(position: Int): String = titles.getOrElse(position) { "" }

    override fun createFragment(position: Int): Fragment {
        var fragment: Fragment? = null
        val bundle = Bundle()
        when (position) {
            0 -> {
                fragment = EloDetailPageFragment()
                bundle.putSerializable("LINK_INFO", mFragment.pageInfo.createLinkInfo())
                bundle.putLong("match_id", matchId)
                fragment.arguments = bundle
            }
            1 -> {
                fragment = MacauStarDetailNewFragment()
                bundle.putSerializable("LINK_INFO", mFragment.pageInfo.createLinkInfo())
                bundle.putLong("match_id", matchId)
                fragment.arguments = bundle
            }
        }
        // A position other than 0 or 1 gets a plain, empty Fragment.
        return fragment ?: Fragment()
    }

    override fun getItemCount(): Int {
        return titles.size
    }
}
