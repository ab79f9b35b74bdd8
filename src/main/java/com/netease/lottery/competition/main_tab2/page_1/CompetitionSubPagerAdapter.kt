/*
 * Supplies one CompetitionListFragment per title to a fragment pager. Titles are day timestamps
 * starting from yesterday, with an extra lottery tab appended for category 1 outside the special
 * channel. Each title also serves as that page's fragment tag. refresh rebuilds the titles in
 * place and then pushes lastRefreshTime to the existing list fragments.
 */
package com.netease.lottery.competition.main_tab2.page_1

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.BaseFragmentStateAdapter
import com.netease.lottery.competition.main_tab2.page_2.CompetitionListFragment
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.util.DateFormatUtil
import java.util.Calendar
import java.util.TimeZone

@StabilityInferred(parameters = 0)
class CompetitionSubPagerAdapter(
    private val fragment: CompetitionSubPagerFragment,
    private val mCategory: Int?
) : BaseFragmentStateAdapter(fragment) {
    private val titles: MutableList<String> by lazy { buildTitles() }
    private fun getTitleList() = titles

    private fun buildTitles() = mutableListOf<String>().apply {
        // A count of 4 yields five day tabs (0..4); a count of 3 yields four.
        val baseDayCount = if (mCategory == 2 || SwitchManager.isSpecialChannel) {
            4
        } else {
            3
        }
        // one tab per day starting with yesterday; the day boundary is shifted by six hours
        for (i in 0..baseDayCount) {
            // Each title is the current time moved i-1 days, so i=0 is yesterday, minus six hours;
            // i=1 gives now minus six hours.
            val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))
            calendar.add(Calendar.DAY_OF_MONTH, i - 1)
            add((calendar.timeInMillis - 6 * 60 * 60 * 1000).toString())
        }

        if (mCategory == 1 && !SwitchManager.isSpecialChannel) {
            add("胜负彩")
        }
    }

    /**
     * For category 1 outside the special channel there are day tabs 0..3, so the extra tab sits at
     * index 4.
     */
    fun isSfcTab(currentTab: Int) = currentTab == 4 && mCategory == 1 && !SwitchManager.isSpecialChannel

    fun isWithinSfcWindow(): Boolean {
        // Uses the same six-hour shift as the titles when checking whether lastRefreshTime falls
        // on today.
        return DateFormatUtil.isSameDay(fragment.lastRefreshTime, System.currentTimeMillis() - 6 * 60 * 60 * 1000)
    }

    private fun reloadTitles() {
        // Clearing and refilling keeps the lazily created list instance that other members read.
        getTitleList().clear()
        getTitleList().addAll(buildTitles())
    }

    private fun refreshChildFragments() {
        fragment.childFragmentManager.fragments.forEach { childFragment ->
            (childFragment as? CompetitionListFragment)?.updateLabel(fragment.lastRefreshTime)
        }
    }

    override fun getFragmentTag(position: Int): String {
        // Falls back to an empty tag for a position outside the titles.
        return getTitleList().getOrNull(position) ?: ""
    }

    override fun createFragment(position: Int): BaseFragment {
        val fragment = CompetitionListFragment()
        val args = Bundle()
        // A null category is passed to the page as 0.
        args.putInt("match_category", mCategory ?: 0)
        args.putInt("match_category_position", position)
        args.putBoolean("is_sfc", isSfcTab(position))
        args.putSerializable("LINK_INFO", mFragment.pageInfo.createLinkInfo())
        fragment.arguments = args
        return fragment
    }

    override fun getItemCount(): Int {
        // The page count follows the title list, so refresh can change it.
        return getTitleList().size
    }

    fun refresh() {
        reloadTitles()
        refreshChildFragments()
    }
}
