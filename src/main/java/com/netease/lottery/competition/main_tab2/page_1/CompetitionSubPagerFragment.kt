/*
 * Hosts a ViewPager2 of match pages for one sport and a CompetitionTabLayout that switches them,
 * since swiping is turned off. The "match_category" argument picks the sport: 1 is football,
 * anything else is basketball. Tab selection sends analytics and sets LiveRemindManager's current
 * basketball match id to 0 or -1. It also disables the filter button on the sfc tab. The filter
 * button opens MatchFilterFragment only when the current page implements IMatchFilterEvent.
 * toggleTabLayout slides the tab bar by animating its top margin, and TabSlideListener hides the
 * bar when a hide animation ends.
 */
package com.netease.lottery.competition.main_tab2.page_1

import app.analytics.EventReporter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.competition.LiveRemind.LiveRemindManager
import com.netease.lottery.competition.main_tab2.filter.MatchFilterFragment
import com.netease.lottery.databinding.FragmentCompetitionSubPagerBinding
import com.netease.lottery.event.MatchFilter
import app.analytics2.GalaxyTracker
import app.tracking.MatchEventTracker

class CompetitionSubPagerFragment : LazyLoadBaseFragment() {
    private lateinit var binding: FragmentCompetitionSubPagerBinding //UI对象
    /**
     * The lazy delegate waits until first use to build the adapter, so it gets whatever mCategory
     * holds at that moment rather than the initial 0.
     */
    private val adapterLazy = lazy { CompetitionSubPagerAdapter(this, mCategory) }
    private val pagerAdapter: CompetitionSubPagerAdapter by adapterLazy
    /**
     * This is null when there are no arguments. Only 1 (football) and 2 (basketball live
     * reminders) are tested below, and every other value takes the basketball branches.
     */
    private var mCategory: Int? = 0

    private var tabAnimator: ValueAnimator? = null //toggleTabLayout 保存动画状态

    // 最后一次数据刷新时间
    var lastRefreshTime: Long = System.currentTimeMillis() - 360 * 60 * 1000
        private set

    override fun initPageInfo() {
        super.initPageInfo()
        // A missing key reads as 0 from the Bundle, while missing arguments give null. Either way
        // the page ends up with the basketball column.
        mCategory = arguments?.getInt("match_category")
        if (mCategory == 1) {
            pageInfo.column = "足球"
        } else {
            pageInfo.column = "篮球"
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        // -1 clears the current basketball match id while this page is not shown.
        LiveRemindManager.instance.currentBasketballMatchId = -1
    }

    private fun initViews() {
        // 禁止手动滑动切换页面
        binding.vViewpager.isUserInputEnabled = false
        // 绑定viewPager
        binding.vViewpager.adapter = pagerAdapter
        (binding.vViewpager.getChildAt(0) as? RecyclerView)?.setItemViewCacheSize(5)
        // The adapter must already be on the pager here, because setting the tab data rebuilds the
        // tabs and starts the daily match-count request.
        binding.mTabLayout.setTabData(pagerAdapter, mCategory, binding.vViewpager)
        // 处理点击监听
        binding.mTabLayout.setOnTabSelectListener(tabSelectListener)
        // 筛选按钮添加点击事件
        binding.filter.setOnClickListener {
            // 仅当当前页面支持筛选时才打开筛选页
            val fragment = getCurrentFragment()
            // Pages without filter support get no filter screen and send no events.
            if (fragment is MatchFilter.IMatchFilterEvent) {
                val bundle = Bundle()
                bundle.putSerializable("match_filter", fragment.getMatchFilterEvent())
                MatchFilterFragment.start(activity, bundle)
                EventReporter.sendEntryEventWithExtras(pageInfo, null, null, "筛选", "头部")
                GalaxyTracker.logEvent("Column", "筛选")
                MatchEventTracker.trackOpenFilter()
                // Null, and any value other than 1, is logged as basketball, which matches
                // initPageInfo.
                if (mCategory == null || mCategory != 1) {
                    GalaxyTracker.logEvent("MatchV2", "篮球-筛选按钮")
                } else {
                    GalaxyTracker.logEvent("MatchV2", "足球-筛选按钮")
                }
            }
        }
    }

    // 当前显示的页面位置
    val currentPosition: Int
        get() = binding.vViewpager.currentItem

    fun getCurrentFragment(): Fragment? {
        // 获取当前位置
        val currentItem = binding.vViewpager.currentItem
        // The adapter looks up the fragment, so this can be null if no fragment exists for that
        // position.
        return pagerAdapter.getFragmentAt(currentItem)
    }

    /**
     * 支持顶部TabLayout的显示和隐藏
     *
     * @param isUp 是否显示TabLayout
     */
    fun toggleTabLayout(isUp: Boolean) {
        val tabLayout = binding.mTabLayout
        val params = tabLayout.layoutParams as? ViewGroup.MarginLayoutParams
        // 动画在运行，返回
        if (tabAnimator?.isRunning == true) return
        // These two guards make repeated calls harmless: showing a visible bar or hiding a GONE
        // bar does nothing.
        if (tabLayout.visibility == View.VISIBLE && isUp) return
        if (tabLayout.visibility == View.GONE && !isUp) return
        if (isUp) {
            // The bar is made visible before it slides in. A hiding bar stays visible until
            // TabSlideListener sets GONE when the animation ends.
            tabLayout.visibility = View.VISIBLE
        }
        val height = tabLayout.height

        tabAnimator = if (isUp) {
            // For example, with a height of 120 px, showing animates topMargin from -120 to 0, and
            // hiding animates it from 0 to -120.
            ValueAnimator.ofInt(-height, 0)
        } else {
            ValueAnimator.ofInt(0, -height)
        }
        // 设置动画执行事件，默认是300ms
        tabAnimator?.duration = 500
        tabAnimator?.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            params?.topMargin = value
            // Assigning the layout params again requests a layout, so each frame's margin is
            // applied.
            tabLayout.layoutParams = params
        }
        tabAnimator?.addListener(TabSlideListener(isUp, tabLayout))
        tabAnimator?.start()
    }

    private val tabSelectListener = object : CompetitionTabLayout.OnTabSelectListener {
        // 顶部TabLayout点击事件
        override fun onTabSelected(currentTab: Int) {
            EventReporter.sendSubpageEvent(pageInfo, null, null, binding.mTabLayout.getTabTitle(currentTab), "子页面")
            // Only basketball with the pager on positions 0–2 sets id 0. Every other case sets -1,
            // and onFragmentResume repeats the same rule.
            if (mCategory == 2 && (currentPosition in 0..2)) {
                LiveRemindManager.instance.currentBasketballMatchId = 0
            } else {
                LiveRemindManager.instance.currentBasketballMatchId = -1
            }
            // Filtering is disabled on the sfc tab and enabled on every other tab.
            binding.filter.isEnabled = !pagerAdapter.isSfcTab(currentTab)
            //埋点需求
            if (pagerAdapter.isSfcTab(currentTab)) {
                GalaxyTracker.logEvent("MatchV2", "胜负彩")
            }
            MatchEventTracker.trackSwitchMatchStatusTab(
                if (!pagerAdapter.isSfcTab(currentTab)){
                    when(currentTab){
                        0 -> "result"
                        1 -> "instant"
                        else -> "schedule"
                    }
                }else "sfc"
            )
        }
        // 顶部TabLayout二次点击事件
        override fun onTabReselected(currentTab: Int) {
        }
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Outside the sfc window, every resume reloads pages and tabs. Inside it, the current
        // pages and tabs are kept.
        if (!pagerAdapter.isWithinSfcWindow()) {
            // 将刷新时间重置到 6 小时以前
            lastRefreshTime = System.currentTimeMillis() - 360 * 60 * 1000
            pagerAdapter.refresh()
            // Tabs are rebuilt after the refresh so the tab count and tags come from the refreshed
            // adapter. Rebuilding also fetches the match counts again.
            binding.mTabLayout.rebuildTabs()
        }
        if (mCategory == 2 && (currentPosition in 0..2)) {
            LiveRemindManager.instance.currentBasketballMatchId = 0
        } else {
            LiveRemindManager.instance.currentBasketballMatchId = -1
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCompetitionSubPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The pager position is saved under "CurrentTab" and read back in onViewStateRestored.
        outState.putInt("CurrentTab", binding.vViewpager.currentItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initExtras()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // With no saved state the default is tab 1. setCurrentTab moves the pager without
        // animation and does not call onTabSelected, so no selection analytics are sent.
        val index = savedInstanceState?.getInt("CurrentTab", 1) ?: 1
        binding.mTabLayout.setCurrentTab(index)
    }

    private fun initExtras() {

    }

    override fun toString(): String {
        return CompetitionSubPagerFragment::class.java.simpleName + "   mCategory =  " + mCategory + " "
    }

    companion object
}
