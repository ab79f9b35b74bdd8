/*
 * Supplies the two pages of the sport pager, with the page count and tags taken from the two-item
 * name list.
 */
package com.netease.lottery.competition.database_page

import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.BaseFragmentStateAdapter
import kotlin.collections.getOrNull

class DatabaseMainAdapter(fragment: BaseFragment) : BaseFragmentStateAdapter(fragment) {
    private val sportNames by lazy { arrayListOf("足球", "篮球") }

    override fun getFragmentTag(position: Int): String {
        // An out-of-range position gets an empty tag instead of throwing.
        return sportNames.getOrNull(position) ?: ""
    }

    override fun createFragment(position: Int): BaseFragment {
        // Position 0 builds a category-1 page and every other position builds category 2, matching
        // DatabasePageFragment's category values.
        return DatabasePageFragment.newInstance(
            when (position) {
                0 -> 1  // 足球
                else -> 2 // 篮球
            }
        )
    }

    override fun getItemCount(): Int {
        return sportNames.size
    }

}
