/*
 * Shows a match's data and model pages in a ViewPager2 fed by MatchDataAdapter, with two top
 * buttons for the pages and two sub-tabs beneath them. Launch arguments are read lazily and decide
 * which page opens, which sub-tab is marked and whether each row shows. Page changes, from a swipe
 * or a click, pass through highlightSegment, which records selectedTab and redraws through
 * updateSegmentUi. Sub-tab clicks go through selectSubTab, which also updates the adapter and logs
 * events, while the child callbacks only sync dataTabPosition and modelTabPosition.
 * updateSegmentUi reads all three of these fields.
 */
package com.netease.lottery.competition.details.fragments.match_data

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics2.GalaxyTracker
import app.tracking.MatchEventTracker
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.competition.details.fragments.match_data.match_model.MatchModelFragment
import com.netease.lottery.databinding.FragmentMatchDataTabBinding
import com.netease.lottery.widget.indicator.ViewPager2Helper
import com.netease.lotterynews.R

class MatchDataTabFragment : LazyLoadBaseFragment(),MatchDataWebFragment.MatchDataWebCallback,
    MatchModelFragment.MatchModelCallback{
    /**
     * Set in onCreateView, so every method that uses it must run after the view is inflated.
     */
    private lateinit var binding: FragmentMatchDataTabBinding

    /**
     * Index of the current pager page, 0 for data or 1 for model, kept by highlightSegment.
     */
    private var selectedTab = 0
    private var dataTabPosition = 0
    private var modelTabPosition = 0

    companion object

    /**
     * Falls back to 0 when there are no arguments.
     */
    private val matchId: Long by lazy {
        arguments?.getLong("match_id") ?: 0L
    }
    /**
     * Stays null without arguments, so every check compares it with true.
     */
    private val isModel: Boolean? by lazy {
        arguments?.getBoolean("is_model")
    }
    private val tabIndex: Int? by lazy {
        arguments?.getInt("index")
    }
    /**
     * True only when the "data_compare" int is exactly 1; a missing key or no arguments gives
     * false.
     */
    private val isDataCompare by lazy {
        (arguments?.getInt("data_compare", 0) ?: 0)==1
    }

    /**
     * Built lazily on first use in setupViews, after the arguments it reads are in place.
     */
    private val adapter by lazy {
        MatchDataAdapter(
            this,
            matchId,
            tabIndex,
            isModel,
            isDataCompare
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMatchDataTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    private fun setupViews() {
        // Without data compare, the data sub-index starts at 1, and selectSubTab then refuses to
        // change it.
        dataTabPosition = if (isDataCompare) 0 else 1
        // A null or any other index starts the model sub-tab at 0.
        modelTabPosition = if (tabIndex==22) 1 else 0
        // 设置ViewPager适配器
        binding.vViewpager.adapter = adapter

        // 设置ViewPager滑动监听
        binding.vViewpager.registerOnPageChangeCallback(object :
            androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            // Keeps the buttons and sub-tabs in step with swipes, not only with button clicks.
            override fun onPageSelected(position: Int) {
                highlightSegment(position)
            }
        })

        //增加ViewPager2触摸灵敏度
        ViewPager2Helper.increaseTouchSlop(binding.vViewpager)
        // INVISIBLE rather than GONE keeps the button row's space in the layout.
        if(isModel == true){
            binding.buttonLayout.visibility = View.VISIBLE
            binding.dataButton.text = adapter.getFragmentTag(0)
            binding.modelButton.text = adapter.getFragmentTag(1)
        } else{
            binding.buttonLayout.visibility = View.INVISIBLE
        }

        // 根据index定位到对应页面
        if (isModel == true && (tabIndex == 21 || tabIndex==22)) {
            // With the line above, an index of 22 opens page 1 on model sub-tab 1, and 21 opens
            // page 1 on sub-tab 0.
            selectPage(1)
        } else {
            selectPage(0)
        }

        // 点击赛事数据按钮
        binding.dataButton.setOnClickListener { selectPage(0) }

        // 点击赛事模型按钮
        binding.modelButton.setOnClickListener { selectPage(1) }

        binding.subTab0.setOnClickListener { selectSubTab(0) }
        binding.subTab1.setOnClickListener { selectSubTab(1) }

    }

    private fun selectPage(position: Int) {
        binding.vViewpager.currentItem = position
        highlightSegment(position)

    }

    /**
     * Changes the sub-tab of whichever page is current. A click on the index already shown returns
     * without logging. For example, on page 1 with modelTabPosition 0, a click on subTab1 stores
     * 1, calls updateModelIndex(1), logs the five-star event and redraws.
     */
    private fun selectSubTab(position: Int) {
        if (selectedTab == 1) {
            if (modelTabPosition == position) return
            modelTabPosition = position
            adapter.updateModelIndex(modelTabPosition)
            GalaxyTracker.logEvent(
                "MatchDetailV2",
                if (position == 0) "数据-赛事模型-红彩指数" else "数据-赛事模型-五星指数"
            )
            MatchEventTracker.trackSwitchDataSubpage(
                "model",
                if (position == 0) "relottery_index" else "macau_star"
            )
        } else {
            // With data compare off, the data page has no sub-tabs to switch, so the click is
            // ignored.
            if (!isDataCompare) return
            if (dataTabPosition == position) return
            dataTabPosition = position
            adapter.updateWebIndex(dataTabPosition)
            GalaxyTracker.logEvent(
                "MatchDetailV2",
                if (position == 0) "数据-赛事数据-对比" else "数据-赛事数据-详情"
            )
            MatchEventTracker.trackSwitchDataSubpage(
                "data",
                if (position == 0) "compare" else "detail"
            )
        }
        updateSegmentUi()
    }

    /**
     * Reads selectedTab and the two stored sub-indices, so callers must update those before
     * calling it.
     */
    private fun updateSegmentUi() {
        val isAdvanceTab = selectedTab == 1
        val shouldShowSegment = isAdvanceTab || isDataCompare
        binding.tabLayout.visibility =
            if (shouldShowSegment) View.VISIBLE else if (isModel == true) View.VISIBLE else View.GONE
        binding.subTabLayout.visibility =
            if (shouldShowSegment) View.VISIBLE else View.INVISIBLE
        // When the sub-tabs are hidden, their labels and colours are left as they were.
        if (!shouldShowSegment) return

        // The same two views serve both pages, so their labels and highlight come from the current
        // page's index.
        val subIndex = if (isAdvanceTab) modelTabPosition else dataTabPosition
        binding.subTab0.text = if (isAdvanceTab) "红彩指数" else "对比"
        binding.subTab1.text = if (isAdvanceTab) "五星指数" else "详情"
        binding.subTabLayout.setBackgroundResource(if (subIndex == 0) R.mipmap.sub_first_bg else R.mipmap.sub_second_bg)
        binding.subTab0.setTextColor(resources.getColor(if (subIndex == 0) R.color.text1 else R.color.text4, null))
        binding.subTab1.setTextColor(resources.getColor(if (subIndex == 1) R.color.text1 else R.color.text4, null))
    }

    /**
     * Sets selectedTab first, because the updateSegmentUi call at the end reads it.
     */
    private fun highlightSegment(position: Int) {
        selectedTab = position
        if (position == 0) {
            binding.dataButton.setTextColor(resources.getColor(R.color.text_red1, null))
            binding.dataButton.setBackgroundResource(R.drawable.match_data_segment_item_selected_bg)
            binding.modelButton.setTextColor(resources.getColor(R.color.text4, null))
            binding.modelButton.setBackgroundResource(R.drawable.match_data_segment_item_normal_bg)
        } else {
            binding.dataButton.setTextColor(resources.getColor(R.color.text4, null))
            binding.dataButton.setBackgroundResource(R.drawable.match_data_segment_item_normal_bg)
            binding.modelButton.setTextColor(resources.getColor(R.color.text_red1, null))
            binding.modelButton.setBackgroundResource(R.drawable.match_data_segment_item_selected_bg)
        }
        updateSegmentUi()
    }

    /**
     * On the first visible resume, logs the page that is showing.
     */
    override fun onVisible(firstResume: Boolean) {
        super.onVisible(firstResume)
        // track onResume
        if (firstResume) {
            when (binding.vViewpager.currentItem) {
                0 -> {
                    GalaxyTracker.logEvent(
                        "MatchDetailV2",
                        "数据-赛事数据"
                    )
                }

                1 -> {
                    GalaxyTracker.logEvent(
                        "MatchDetailV2",
                        "数据-赛事模型"
                    )
                }
            }

            // Switch tracking is added only inside the first-resume branch. The initial selectPage
            // in setupViews runs before it, so the opening page is not logged as a switch.
            binding.vViewpager.registerOnPageChangeCallback(object :
                androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    when (position) {
                        0 -> {
                            GalaxyTracker.logEvent(
                                "MatchDetailV2",
                                "数据-赛事数据"
                            )
                            MatchEventTracker.trackSwitchDataTab("match_data")
                        }

                        1 -> {
                            GalaxyTracker.logEvent(
                                "MatchDetailV2",
                                "数据-赛事模型"
                            )
                            MatchEventTracker.trackSwitchDataTab("match_model")
                        }
                    }
                }
            })
        }
    }

    /**
     * Called by the model page when its own tab changes. The stored index is always updated, but
     * it is only redrawn when the model page is showing; otherwise the next highlightSegment shows
     * it.
     */
    override fun onTabSelected(position: Int) {
        // 赛事模型内部切换完成后的回调
        modelTabPosition = position
        if (selectedTab == 1) {
            updateSegmentUi()
        }
    }

    /**
     * This is the MatchDataWebCallback override, not the pager callback. It mirrors onTabSelected
     * for the data page.
     */
    override fun onPageSelected(position: Int) {
        // 赛事数据内部切换完成后的回调
        dataTabPosition = position
        if (selectedTab == 0) {
            updateSegmentUi()
        }
    }
}
