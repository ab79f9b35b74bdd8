/*
 * Hosts the football/basketball pager with its colour-transition indicator and a search button.
 * The hasTitleBar argument decides whether the toolbar shows and which source label onVisible
 * logs. Each page change and each search click is logged to both the "database" and "databaseV2"
 * Galaxy events and to ClickTracker. The one exception is onVisible, which logs only "database".
 */
package com.netease.lottery.competition.database_page

import app.analytics2.GalaxyTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.competition.database_page.search.LeagueSearchFragment
import com.netease.lottery.databinding.FragmentDatabaseMainPagerBinding
import com.netease.lottery.main.after.AfterMainFragment
import com.netease.lottery.widget.indicator.ViewPager2Helper

class DatabaseMainFragment : LazyLoadBaseFragment() {
    companion object Factory {
        fun newInstance(hasTitleBar: Boolean) = DatabaseMainFragment().apply {
            arguments = Bundle().apply {
                putBoolean("hasTitleBar", hasTitleBar)
            }
        }
    }

    private val adapter by lazy { DatabaseMainAdapter(this) }
    private lateinit var binding: FragmentDatabaseMainPagerBinding

    private val hasTitleBar by lazy {
        // A fragment built without arguments is treated as having no title bar.
        arguments?.getBoolean("hasTitleBar") ?: false
    }

    override fun onVisible(firstResume: Boolean) {
        super.onVisible(firstResume)
        (parentFragment as? AfterMainFragment)?.setActiveFragment(this)
        GalaxyTracker.logEvent("database", if (hasTitleBar) "底部导航" else "赛事列表")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so onViewCreated and the click listeners depend on this assignment
        // running first.
        binding = FragmentDatabaseMainPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same lazily built adapter feeds both the indicator and the ViewPager2, so tab titles
        // and pages stay in step.
        ViewPager2Helper.bindColorTransition(binding.vMagicIndicator, binding.vViewPager, adapter)

        binding.titleToolBar.visibility = if (hasTitleBar) View.VISIBLE else View.GONE

        binding.search.setOnClickListener { onSearchClick(it) }

        // Add page change callback for tracking
        binding.vViewPager.registerOnPageChangeCallback(object :
            androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Position 0 maps to football and every other position to basketball, which fits
                // the adapter's two pages.
                GalaxyTracker.logEvent("database", if (position == 0) "足球TAB" else "篮球TAB")
                GalaxyTracker.logEvent("databaseV2", if (position == 0) "足球TAB" else "篮球TAB")
                // 切换上报
                ClickTracker.reportSportSwitch(if (position == 0) "football" else "basketball")
            }
        })
    }

    private fun onSearchClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // 旧埋点
        GalaxyTracker.logEvent("database", "搜索")
        GalaxyTracker.logEvent("databaseV2", "搜索")
        // 埋点：点击入口
        ClickTracker.reportEntryClick()
        // The search screen is started from the clicked view's context after the three log calls.
        LeagueSearchFragment.start(view.context)
    }

    override fun initPageInfo() {
        super.initPageInfo()
        // The tab and page-type labels are set on pageInfo here, alongside the reportOnResume
        // flag.
        reportOnResume = false
        pageInfo.apply {
            tab = "资料库"
            _pt = "资料库页"
        }
    }
}
