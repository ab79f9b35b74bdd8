/*
 * Supplies the expert ranking pages for a ViewPager2. pagerType picks the tab list, and each
 * position maps to a ranking fragment that gets pagerType and link info in its arguments. Type 1
 * gives three tabs, type 2 gives one, and any other value gives none.
 */
package com.netease.lottery.expert.ball

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.BaseFragmentStateAdapter
import com.netease.lottery.expert.ball.Celebrity.CelebrityFragment
import com.netease.lottery.expert.ball.EarningRate.EarningRateFragment
import com.netease.lottery.expert.ball.Popularity.PopularityFragment

class ExpBallPagerAdapter(fragment: BaseFragment, private val pagerType: Int) : BaseFragmentStateAdapter(fragment) {
    val tabTitles by lazy {
        ArrayList<String>().apply {
            if (pagerType == 1) {
                add("每日红人榜")
                add("周盈利榜")
                add("周人气榜")
            } else if (pagerType == 2) {
                add("周人气榜")
            }
        }
    }

    /**
     * The page count follows tabTitles, so it is 3, 1 or 0 depending on pagerType.
     */
    override fun getItemCount() = tabTitles.size

    /**
     * Tab titles double as fragment tags. A position out of range gets an empty string.
     */
    override fun getFragmentTag(position: Int) = tabTitles.getOrNull(position) ?: ""

    override fun createFragment(position: Int): Fragment {
        val fragment: BaseFragment
        val bundle = Bundle()
        // Any pagerType other than 1 uses the single-page mapping. The fallback BaseFragment gets
        // no BALL_PAGER_KEY, only LINK_INFO.
        if (pagerType == 1) {
            fragment = when (position) {
                0 -> CelebrityFragment().also { bundle.putInt("BALL_PAGER_KEY", pagerType) }
                1 -> EarningRateFragment().also { bundle.putInt("BALL_PAGER_KEY", pagerType) }
                2 -> PopularityFragment().also { bundle.putInt("BALL_PAGER_KEY", pagerType) }
                else -> BaseFragment()
            }
        } else {
            fragment = when (position) {
                0 -> PopularityFragment().also { bundle.putInt("BALL_PAGER_KEY", pagerType) }
                else -> BaseFragment()
            }
        }
        // Every page gets link info built from the host fragment's page info at the time the page is
        // created.
        bundle.putSerializable("LINK_INFO", mFragment.getPageInfo().createLinkInfo())
        fragment.arguments = bundle
        return fragment
    }

}
