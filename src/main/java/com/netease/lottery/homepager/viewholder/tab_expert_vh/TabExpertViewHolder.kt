/*
 * Builds a home-list row with two swipeable pages. Page 0 is football (type 1) and page 1 is
 * basketball (type 2), and each page holds a RecyclerView fed by its own TabExpertAdapter.
 * bindData splits the model's expert groups by cId into the two adapters. Tab label clicks and
 * swipes change the selected page; the page listener then restyles the row and calls onTabChanged.
 * onTabChanged collects exposure items from the child views' tags, starts timing those on the
 * visible page and stops timing those on the hidden one.
 */
package com.netease.lottery.homepager.viewholder.tab_expert_vh

import app.analytics.EventReporter
import app.analytics2.GalaxyTracker
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.databinding.LayoutTabExpertBinding
import com.netease.lottery.galaxy2.list.ExposureItem
import com.netease.lottery.galaxy2.list.GalaxyViewHolder
import com.netease.lottery.homepager.HomeEventTracker
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ExpItemModel
import com.netease.lottery.model.HomePagerRecommendExpertTabModel
import com.netease.lottery.util.OpenNativeActivityUtil
import com.netease.lotterynews.R
import java.util.concurrent.ConcurrentHashMap

class TabExpertViewHolder private constructor(
    private val fragment: LazyLoadBaseFragment, view: View
) : GalaxyViewHolder<BaseListModel>(fragment, view) {
    /**
     * Bound lazily to itemView, but first used in init, so it resolves during construction.
     */
    private val binding by lazy { LayoutTabExpertBinding.bind(itemView) }

    /**
     * Order matters: index 0 is the football page and index 1 the basketball page, matching
     * currentTabType.
     */
    private val views = mutableListOf<View>()
    private val pagerAdapter by lazy { TabExpertPagerAdapter(views) }

    /**
     * Kept so that collectTaggedItems can scan each list's child views.
     */
    private val footballList: RecyclerView
    private val basketballList: RecyclerView

    private val footballAdapter: TabExpertAdapter
    private val basketballAdapter: TabExpertAdapter

    /**
     * Stays null until bindData receives a HomePagerRecommendExpertTabModel.
     */
    private var model: HomePagerRecommendExpertTabModel? = null

    init {
        // Inflated with attachToRoot false; the pager adapter adds it to the pager later in
        // instantiateItem.
        val footballView = LayoutInflater.from(fragment.context)
            .inflate(R.layout.tab_expert_viewpager_item, binding.viewPager, false)
        footballList = footballView.findViewById<View>(R.id.recyclerView) as RecyclerView

        // Passes 1, the same value that bindData and currentTabType use for football.
        footballAdapter = TabExpertAdapter(this@TabExpertViewHolder, fragment, 1)
        footballList.adapter = footballAdapter

        views.add(footballView)

        val basketballView = LayoutInflater.from(fragment.context)
            .inflate(R.layout.tab_expert_viewpager_item, binding.viewPager, false)
        basketballList = basketballView.findViewById<View>(R.id.recyclerView) as RecyclerView
        basketballAdapter = TabExpertAdapter(this@TabExpertViewHolder, fragment, 2)
        basketballList.adapter = basketballAdapter

        views.add(basketballView)

        binding.viewPager.adapter = pagerAdapter
        // With only two pages, a limit of 2 keeps both pages and their list rows alive, so tagged
        // items can be collected from either tab.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Styling follows isFootballTab, which reads the pager's current item rather than
                // the position argument. The selected label gets text1 and the other label gets
                // text4.
                binding.root.setBackgroundResource(if (isFootballTab) R.mipmap.tab_expert_vh_football_bg
                else R.mipmap.tab_expert_vh_basketball_bg)

                binding.football.setTextColor(
                    context.getColor(
                        if (isFootballTab) R.color.text1 else R.color.text4
                    )
                )
                binding.basketball.setTextColor(
                    context.getColor(
                        if (isFootballTab) R.color.text4 else R.color.text1
                    )
                )

                // Runs after the visual update, so exposure timing moves to the newly shown tab.
                onTabChanged()
            }

        })
        // Starts on page 0, the football tab.
        binding.viewPager.currentItem = 0

        binding.moreExpert.setOnClickListener {
            // Branches on the visible page. Each branch opens its own native screen and logs that
            // sport's events.
            if (binding.viewPager.getCurrentItem() == 0) {
                OpenNativeActivityUtil.openNativeActivity(
                    fragment.activity, 2005, null
                )
                GalaxyTracker.logEvent("IndexV2", "足球专家更多")
                HomeEventTracker.openExpertList("football")
                GalaxyTracker.logEvent("Column", "首页")
                GalaxyTracker.logEvent("index", "足球更多专家")

                EventReporter.sendEntryEventWithExtras(
                    fragment.pageInfo, null, "expert", "足球更多专家", "专家区域"
                )
            } else {
                OpenNativeActivityUtil.openNativeActivity(
                    fragment.activity, 2006, null
                )
                GalaxyTracker.logEvent("IndexV2", "篮球专家更多")
                HomeEventTracker.openExpertList("basketball")
                GalaxyTracker.logEvent("Column", "首页")
                GalaxyTracker.logEvent("index", "篮球更多专家")

                EventReporter.sendEntryEventWithExtras(
                    fragment.pageInfo, null, "expert", "篮球更多专家", "专家区域"
                )
            }
        }

        // Smooth scroll. The page-change listener then does the restyling and the exposure switch.
        binding.football.setOnClickListener {
            binding.viewPager.setCurrentItem(0, true)
        }
        binding.basketball.setOnClickListener {
            binding.viewPager.setCurrentItem(1, true)
        }
    }

    /**
     * True only for page 0; any other page counts as basketball.
     */
    private val isFootballTab: Boolean
        get() = binding.viewPager.getCurrentItem() == 0

    override fun bindData(m: BaseListModel?) {
        // Other model types are ignored, and the adapters keep whatever they last showed.
        if (m !is HomePagerRecommendExpertTabModel) {
            return
        }

        model = m

        model?.recommendExpertList?.let {
            // A null or empty list is skipped entirely, leaving the previous items in place.
            if (it.size >= 1) {
                var footballList: List<ExpItemModel>? = null
                var basketballList: List<ExpItemModel>? = null

                // If an entry repeats a cId, the later one wins. cIds other than 1 and 2 are
                // ignored, and a sport with no entry gets null passed to setItems.
                it.forEach {
                    if (it.cId == 1) {
                        footballList = it.expertList
                    }

                    if (it.cId == 2) {
                        basketballList = it.expertList
                    }
                }

                footballAdapter.setItems(footballList)
                basketballAdapter.setItems(basketballList)

                // Deferred with post, so the pager lays out again after the current pass and can
                // re-measure the refilled lists.
                this.footballList.post {
                    relayoutPager()
                }
            }
        }
    }

    /**
     * Holds only the visible tab's items. onTabChanged uses it as the set to start timing.
     */
    override fun getFullItems(): MutableMap<String, ExposureItem> {
        val ret = ConcurrentHashMap<String, ExposureItem>()
        collectTaggedItems(currentTabType, ret)

        return ret
    }

    /**
     * Holds both tabs' items; the sport prefix on each key keeps them apart.
     */
    override fun getListItems(): MutableMap<String, ExposureItem> {
        val ret = ConcurrentHashMap<String, ExposureItem>()
        collectTaggedItems(1, ret)
        collectTaggedItems(2, ret)

        return ret
    }

    val currentTabType: Int
        get() {
            // Maps a pager position to a tab type: 0 gives 1, anything else gives 2.
            return if (binding.viewPager.currentItem == 0) 1 else 2
        }

    fun onTabChanged() {
        // Read after the page switch, so it holds the newly visible tab's items.
        val inFrame = fullItems

        val outFrame = ConcurrentHashMap<String, ExposureItem>()

        if (currentTabType == 1) {
            EventReporter.sendSubpageEvent(fragment.pageInfo, "", "", "足球专家", "专家区域")
            HomeEventTracker.switchSubpage("football")
            // Collects the tab just left. For example, switching to basketball (type 2) stops
            // timing on the football (type 1) items.
            this.collectTaggedItems(2, outFrame)
        } else {
            EventReporter.sendSubpageEvent(fragment.pageInfo, "", "", "篮球专家", "专家区域")
            HomeEventTracker.switchSubpage("basketball")
            this.collectTaggedItems(1, outFrame)
        }

        inFrame.forEach { (key, value) ->
            value.startTiming(true)
        }

        outFrame.forEach { (key, value) ->
            value.stopTiming()
        }
    }

    private fun relayoutPager() {
        binding.viewPager.requestLayout()
    }

    // Exposure items are attached to the list's child views as tags; keys are prefixed by sport
    private fun collectTaggedItems(type: Int, map: MutableMap<String, ExposureItem>?) {
        // A type other than 1 or 2 gives a null group, and the map is returned untouched.
        val vg: ViewGroup?
        val keyPrefix: String

        when (type) {
            1 -> {
                vg = footballList
                keyPrefix = "足"
            }

            2 -> {
                vg = basketballList
                keyPrefix = "篮"
            }

            else -> {
                vg = null
                keyPrefix = ""
            }
        }

        if (vg != null && map != null) {
            // Only child views currently present in the RecyclerView are scanned, not every item
            // in the adapter.
            for (i in 0 until vg.childCount) {
                val v = vg.getChildAt(i)

                if (v != null) {
                    (v.getTag(R.id.divider) as? ExposureItem)?.let {
                        map["$keyPrefix${it.pageType}"] = it
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The constructor is private, so this is the only way to build the holder. The row is
         * inflated without being attached to the parent.
         */
        fun create(parent: ViewGroup, mFragment: LazyLoadBaseFragment): TabExpertViewHolder {
            val root = LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.layout_tab_expert, parent, false
                )

            return TabExpertViewHolder(mFragment, root)
        }
    }
}
