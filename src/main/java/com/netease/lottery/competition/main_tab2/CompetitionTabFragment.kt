/*
 * Hosts the competition tab pager and its indicator. When the view is created it binds the
 * adapter, listens for page changes to send analytics, wires the reminder-settings button, and
 * observes redirect events from MainActivity that jump to a tab. The current tab is saved with
 * instance state and restored afterwards. On first visibility a guide dialog may be shown once.
 */
package com.netease.lottery.competition.main_tab2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.analytics.EventReporter
import app.analytics2.GalaxyTracker
import app.tracking.MatchEventTracker
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.competition.LiveRemind.setting.LiveRemindSettingFragment
import com.netease.lottery.databinding.FragmentCompetitionMainPagerBinding
import com.netease.lottery.event.MessageRedirectPageEvent
import com.netease.lottery.main.MainActivity
import com.netease.lottery.main.after.AfterMainFragment
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.util.SpUtil
import com.netease.lottery.widget.indicator.ViewPager2Helper

class CompetitionTabFragment : LazyLoadBaseFragment() {
    companion object {
        private const val CURRENT_TAB = "CurrentTab"
    }

    /**
     * Assigned in onCreateView and never cleared, so it always points at the last inflated view.
     */
    private lateinit var binding: FragmentCompetitionMainPagerBinding
    /**
     * Being a fragment field, the same adapter instance is reused when the view is recreated.
     */
    private val adapterLazy =
        lazy {
            CompetitionTabAdapter(this)
        }

    private val adapter: CompetitionTabAdapter
        get() = adapterLazy.value

    /**
     * 处理外部跳转到某一tab的事件
     */
    private fun observeRedirectEvents() {
        (activity as? MainActivity)?.redirectLiveData?.observe(viewLifecycleOwner, redirectObserver)
    }

    /**
     * Types 7, 9, 11 and 13 go to the football tab (1), 8, 10 and 12 to basketball (2), 15 to
     * follow (0), and any other type is ignored. The observer is bound to the view lifecycle, so
     * binding is set whenever it runs; LiveData hands the latest event to a new observer once
     * started, after onViewStateRestored, so a pending redirect wins over the restored tab.
     */
    private val redirectObserver = Observer<MessageRedirectPageEvent> { event ->
        when (event.redirectType) {
            7,
            9,
            11,
            13 -> {
                binding.vViewPager.currentItem = 1
            }

            8,
            10,
            12 -> {
                binding.vViewPager.currentItem = 2
            }
            15 -> {
                binding.vViewPager.currentItem = 0
            }

        }
    }

    private fun setupViewPager() {
        // Must run before redirect observation and state restore, since both set the pager's
        // current item.
        ViewPager2Helper.bindFixed(binding.vMagicIndicator, binding.vViewPager, adapter)
        ViewPager2Helper.increaseTouchSlop(binding.vViewPager)
        binding.vViewPager.registerOnPageChangeCallback(
            pageChangeListener
        )

        binding.pushButton.setOnClickListener {
            EventReporter.sendEntryEvent(
                this@CompetitionTabFragment.pageInfo,
                "提醒",
                "头部"
            )
            GalaxyTracker.logEvent("Column", "设置")
            MatchEventTracker.trackClickMatchReminderSettings()
            // Opens reminder settings after three analytics calls, with link info taken from this
            // page.
            LiveRemindSettingFragment.start(activity, pageInfo.createLinkInfo())
        }
    }


    /**
     * Each selection sends the column event with pageInfo.tab and the page title; position 3
     * exists only while the database tab is present.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            EventReporter.sendColumnxEvent(
                pageInfo.tab,
                adapter.getFragmentTag(position)
            )
            MatchEventTracker.trackSwitchCompetitionTabByTitle(adapter.getFragmentTag(position))
            when (position) {
                0 -> GalaxyTracker.logEvent("MatchV2", "关注列表")
                1 -> GalaxyTracker.logEvent("MatchV2", "足球列表")
                2 -> GalaxyTracker.logEvent("MatchV2", "篮球列表")
                3 -> GalaxyTracker.logEvent("MatchV2", "资料库")
            }
        }
    }


    override fun onFirstVisible() {
        // The flag defaults to true and is cleared right after showing, so outside the excluded
        // channels the guide appears once per stored preferences.
        if (!SwitchManager.isHuaweiOrHonorChannel && !SwitchManager.isVivoOrOtherChannel &&
            SpUtil.getBoolean(
                "is_show_competition_tab_guide",
                true
            )
        ) {
            CompetitionTabGuideFragmentDialog.create(this).show()
            SpUtil.putBoolean("is_show_competition_tab_guide", false)
        }
    }

    override fun onVisible(firstResume: Boolean) {
        super.onVisible(firstResume)
        (parentFragment as? AfterMainFragment)?.setActiveFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentCompetitionMainPagerBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reads the pager through binding, so it relies on onCreateView having run.
        outState.putInt(CURRENT_TAB, binding.vViewPager.currentItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
        observeRedirectEvents()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Without saved state the default 1 opens football, and a saved value of 2 reopens
        // basketball; the jump is not animated.
        val position = savedInstanceState?.getInt(CURRENT_TAB, 1) ?: 1
        binding.vViewPager.setCurrentItem(position, false)
    }


    override fun initPageInfo() {
        super.initPageInfo()
        reportOnResume = false
        // pageInfo.tab set here is the tab value the page-change listener reports.
        pageInfo.apply {
            tab = "赛事"
            _pt = "赛事页"
        }
    }

}
