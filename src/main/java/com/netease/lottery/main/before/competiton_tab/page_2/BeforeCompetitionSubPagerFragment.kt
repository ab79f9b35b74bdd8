/*
 * Shows the date tabs for one match category, with the category read from the arguments in
 * initPageInfo. setupTabs builds a BeforeCompetitionSubPagerAdapter and passes it to
 * BeforeCompetitionTabLayout, which swaps the child fragments in R.id.mFragmentContainer and
 * starts on tab 1 (today). On each resume, if the adapter's timestamp is no longer today, the
 * timestamp, titles, list fragments and tab views are all refreshed. Tab taps are reported as
 * result, instant or schedule.
 */
package com.netease.lottery.main.before.competiton_tab.page_2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.databinding.FragmentBeforeCompetitionSubPagerBinding
import com.netease.lotterynews.R
import app.tracking.MatchEventTracker

/**
 * 赛前
 */
class BeforeCompetitionSubPagerFragment : LazyLoadBaseFragment() {

    companion object

    /**
     * Defaults to 0. initPageInfo overwrites it, and the value becomes null when there are no
     * arguments; the adapter and tab layout then both treat null as 0.
     */
    private var category: Int? = 0    // 赛事类型：0-关注、1-足球、2-篮球

    private var adapter: BeforeCompetitionSubPagerAdapter? = null

    private lateinit var binding: FragmentBeforeCompetitionSubPagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBeforeCompetitionSubPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /* 标签下分类 */
        setupTabs()
    }

    override fun initPageInfo() {
        super.initPageInfo()

        // setupTabs reads this value in onViewCreated, so the category must already be set by
        // then, or the default is used. getInt returns 0 when the key is absent.
        category = arguments?.getInt("match_category")
    }

    /* 标签下分类 */
    private fun setupTabs() {
        /* 赛事分类集合 */
        adapter = BeforeCompetitionSubPagerAdapter(this, category)

        // setTabData takes its fragment list from the adapter and builds the tabs, so the adapter
        // has to exist before this call.
        binding.tabLayout.setTabData(
            adapter, category, childFragmentManager, R.id.mFragmentContainer
        )

        // setCurrentTab below does not call the listener, so the initial selection of today is not
        // tracked.
        binding.tabLayout.setOnTabSelectListener(tabListener)

        binding.tabLayout.apply {
            setCurrentTab(1)    // 初始显示今天
        }
    }

    override fun onFragmentResume() {
        super.onFragmentResume()

        adapter?.apply {
            // This handles the day rolling over while the screen stays alive. For example, a page
            // opened at 23:50 and resumed at 00:10 fails isToday, which triggers a refresh.
            // rebuildTabs runs last because it reads the adapter's new titles.
            if (!isToday()) {
                setTimestamp(System.currentTimeMillis())
                reloadTitles()
                refreshTime()

                binding.tabLayout.rebuildTabs()
            }
        }
    }

    class SubPagerTabListener : BeforeCompetitionTabLayout.OnTabSelectListener {

        override fun onTabSelect(currentTab: Int) {
            // Tab 0 is yesterday and reports "result", tab 1 is today and reports "instant", and
            // tabs 2 to 4 report "schedule".
            when (currentTab) {
                0 -> {
                    MatchEventTracker.trackSwitchMatchStatusTab("result")
                }
                1 -> {
                    MatchEventTracker.trackSwitchMatchStatusTab("instant")
                }
                else -> {
                    MatchEventTracker.trackSwitchMatchStatusTab("schedule")
                }
            }
        }

        override fun onTabReselect(currentTab: Int) {
        }
    }

    /**
     * The listener is created during construction, so it already exists when setupTabs runs in
     * onViewCreated.
     */
    private val tabListener = SubPagerTabListener()

}
