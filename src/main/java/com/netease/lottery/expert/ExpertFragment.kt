/*
 * Hosts the expert tab: a three-page pager with an indicator, a help dialog, and a search entry
 * that receives the current page. Views are wired in onViewCreated, after onCreateView has
 * inflated the binding that every listener relies on. Selecting a page logs an analytics column,
 * reports the tab name and hides search on the follow page. Redirect events from the main activity
 * switch pages, and the current page survives state saving with page 1 as fallback. Visible time
 * is a duration event started in onVisible and stopped in onPause.
 */
package com.netease.lottery.expert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.analytics2.GalaxyTracker
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.databinding.LayoutExpertFragmentBinding
import com.netease.lottery.event.MessageRedirectPageEvent
import com.netease.lottery.expert.search.ExpertSearchFragment
import com.netease.lottery.main.MainActivity
import com.netease.lottery.main.after.AfterMainFragment
import com.netease.lottery.widget.QuestionDialog
import com.netease.lottery.widget.indicator.ViewPager2Helper
import com.netease.lotterynews.R

/**
 * 专家Tab
 */
class ExpertFragment : LazyLoadBaseFragment() {
    private lateinit var binding: LayoutExpertFragmentBinding
    private val paperAdapter by lazy { ExpPaperAdapter(this) }

    companion object

    /**
     * Redirect type 5 opens follow (0); 108, 125 and 2005 open football (1); 2006 opens basketball
     * (2). Any other type leaves the page unchanged.
     */
    private val redirectObserver = Observer<MessageRedirectPageEvent> { event ->
        when (event.redirectType) {
            5 -> {
                binding.vViewPager.currentItem = 0
            }
            108,
            125,
            2005 -> {
                binding.vViewPager.currentItem = 1
            }
            2006 -> {
                binding.vViewPager.currentItem = 2
            }
        }
    }

    private val onPageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // The label comes from the page title, e.g. position 2 gives 专家-篮球.
            GalaxyTracker.logEvent("Column", "专家-${paperAdapter.getFragmentTag(position)}")
            val statusName = when (position) {
                0 -> "follow"
                1 -> "football"
                2 -> "basketball"
                else -> null
            }
            statusName?.let { ExpertEventReporter.switchExpertTab(it) }
            binding.searchIcon.visibility = if(position == 0) View.GONE else View.VISIBLE
        }

    }

    /**
     * Tied to the view lifecycle, so the observer is dropped when the view is destroyed. Nothing
     * is observed outside MainActivity.
     */
    private fun observeRedirects() {
        (activity as? MainActivity)?.redirectLiveData?.observe(viewLifecycleOwner, redirectObserver)
    }

    fun initViews() {
        ViewPager2Helper.bindFixed(binding.vMagicIndicator, binding.vViewPager, paperAdapter)
        ViewPager2Helper.increaseTouchSlop(binding.vViewPager) // 增加viewpager滑动触发距离
        binding.vViewPager.registerOnPageChangeCallback(onPageChangeListener)
        binding.expDesIcon.setOnClickListener {
            GalaxyTracker.logEvent("Column", "专家-问号")
            ExpertEventReporter.clickHelpEntry()
            QuestionDialog(activity, R.layout.exp_desc_layout).show()
        }
        binding.searchIcon.setOnClickListener {
            ExpertEventReporter.clickSearchEntry()
            ExpertSearchFragment.start(context, pageInfo.createLinkInfo(), binding.vViewPager.currentItem)
        }
    }

    override fun onVisible(firstResume: Boolean) {
        super.onVisible(firstResume)
        GalaxyTracker.startDurationEvent("DU", "专家")
        (parentFragment as? AfterMainFragment)?.apply { setActiveFragment(this@ExpertFragment) }
    }

    override fun onPause() {
        super.onPause()
        GalaxyTracker.stopDurationEvent("DU", "专家")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("CurrentTab", binding.vViewPager.currentItem)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // This runs after onViewCreated, so the binding is set. With no saved state it falls back
        // to page 1, not the follow page.
        val tabCurrent = savedInstanceState?.getInt("CurrentTab", 1) ?: 1
        binding.vViewPager.setCurrentItem(tabCurrent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeRedirects()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutExpertFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initPageInfo() {
        super.initPageInfo()
        reportOnResume = false
        pageInfo.tab = "专家"
        pageInfo._pt = "专家页"
    }
}
