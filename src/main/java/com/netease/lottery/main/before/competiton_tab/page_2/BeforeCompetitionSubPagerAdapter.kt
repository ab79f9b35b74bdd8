/*
 * Supplies five date pages for one match category, from yesterday through three days ahead, in the
 * GMT+8 zone. Titles are epoch-millisecond strings rather than display text, and
 * BeforeCompetitionTabLayout parses them back into dates. All list fragments share one stored
 * timestamp. When the day changes, callers run setTimestamp, then reloadTitles and refreshTime, to
 * move everything forward without recreating the fragments.
 */
package com.netease.lottery.main.before.competiton_tab.page_2

import android.os.Bundle
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.BaseFragmentPagerAdapter
import com.netease.lottery.main.before.competiton_tab.page_3.BeforeCompetitionListFragment
import com.netease.lottery.util.DateFormatUtil
import java.util.Calendar
import java.util.TimeZone

class BeforeCompetitionSubPagerAdapter(
    beforeCompetitionSubPagerFragment: BeforeCompetitionSubPagerFragment,
    private val mCategory: Int?
) : BaseFragmentPagerAdapter(beforeCompetitionSubPagerFragment) {

    /**
     * The timestamp is captured when the adapter is built. isToday compares it with the current
     * clock to detect a change of day.
     */
    private var timestamp = System.currentTimeMillis()

    override fun createFragments(): MutableList<BaseFragment> {
        return mutableListOf<BaseFragment>().apply {
            for (i in 0 until 5) {
                add(createListFragment(i))
            }
        }
    }

    override fun createTitles(): MutableList<String> {
        return mutableListOf<String>().apply {
            for (i in 0 until 5) {
                val calendar = Calendar.getInstance(
                    TimeZone.getTimeZone("GMT+8:00")
                )

                // The offset i - 1 makes index 0 yesterday, index 1 today and index 4 three days
                // ahead. The layout relies on index 1 being today.
                calendar.add(Calendar.DATE, i - 1)

                add("${calendar.timeInMillis}")
            }
        }
    }

    private fun createListFragment(
        position: Int
    ): BaseFragment {
        val fragment = BeforeCompetitionListFragment()

        val bundle = Bundle()
        // A null category falls back to 0.
        bundle.putInt("match_category", mCategory ?: 0)
        bundle.putInt("match_category_position", position)
        // All five fragments get the same timestamp. The position tells each fragment which day it
        // shows.
        bundle.putLong("time", timestamp)
        bundle.putSerializable("LINK_INFO", this.fragment.pageInfo.createLinkInfo())
        fragment.arguments = bundle

        return fragment
    }

    fun setTimestamp(timestamp: Long) {
        this.timestamp = timestamp
    }

    fun isToday(): Boolean {
        return DateFormatUtil.isSameDay(this.timestamp, System.currentTimeMillis())
    }

    /**
     * Titles are recomputed from the current clock, not from the stored timestamp.
     */
    fun reloadTitles() {
        titles.clear()
        createTitles()?.let { titles.addAll(it) }
    }

    /**
     * Existing list fragments are kept, and the new timestamp is pushed into each one.
     */
    fun refreshTime() {
        fragments.forEach {
            (it as? BeforeCompetitionListFragment)?.updateSelectedTime(this.timestamp)
        }
    }

}
