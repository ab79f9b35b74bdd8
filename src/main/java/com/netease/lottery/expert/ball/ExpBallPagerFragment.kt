/*
 * Hosts the expert ranking tabs for one sport, chosen by the BALL_PAGER_KEY argument: 1 sets the
 * page column to 足球 and 2 sets it to 篮球. onViewCreated links a MagicIndicator tab strip to a
 * ViewPager2 backed by ExpBallPagerAdapter. It also registers a page callback that reports each
 * selected tab to FollowTracker and Analytics, and makes the 全部 button open the full expert list.
 * pagerType and the adapter are lazy, so both are fixed from the arguments on first use.
 */
package com.netease.lottery.expert.ball

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.netease.lottery.R
import com.netease.lottery.base.BaseFragmentStateAdapter
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.expert.ball.ExpBall.ExpBallFragment
import com.netease.lottery.galaxy.Analytics
import com.netease.lottery.galaxy2.FollowTracker
import com.netease.lottery.widget.indicator.MagicIndicator
import com.netease.lottery.widget.indicator.ViewPagerHelper
import com.netease.lottery.widget.indicator.buildins.UIUtil
import com.netease.lottery.widget.indicator.buildins.commonnavigator.CommonNavigator
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.netease.lottery.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.netease.lottery.widget.indicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class ExpBallPagerFragment : LazyLoadBaseFragment() {
    /**
     * A missing argument reads as 0. That gives an adapter with no pages, and no column is set
     * here.
     */
    private val pagerType by lazy { arguments?.getInt("BALL_PAGER_KEY") ?: 0 }

    private val adapter by lazy { ExpBallPagerAdapter(this, pagerType) }

    override fun initPageInfo() {
        super.initPageInfo()
        if (pagerType == 1) {
            getPageInfo().column = "足球"
        } else if (pagerType == 2) {
            getPageInfo().column = "篮球"
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ball_pager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupListeners()
    }

    private fun setupListeners() {

    }

    private fun initViews() {
        bindIndicator(requireView().findViewById<MagicIndicator>(R.id.vMagicIndicator)!!, requireView().findViewById<ViewPager2>(R.id.vViewPager)!!, adapter)
        requireView().findViewById<ViewPager2>(R.id.vViewPager)!!.registerOnPageChangeCallback(pageChangeListener)
        // Opens the full expert list for this sport with this page's link info. The Analytics
        // event is sent only for type 1 or 2.
        requireView().findViewById<TextView>(R.id.vAllExpert)!!.setOnClickListener {
            ExpBallFragment.launch(activity, pagerType, getPageInfo().createLinkInfo())
            when (pagerType) {
                1 -> {
                    Analytics.onEvent("Column", "专家-足球-全部")
                }
                2 -> {
                    Analytics.onEvent("Column", "专家-篮球-全部")
                }
            }
        }
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        // Runs when a tab becomes current, whether the user swiped or tapped a title.
        override fun onPageSelected(position: Int) {
            // The label joins the column and the tab title. For example, type 1 at position 1
            // gives 足球::周盈利榜.
            FollowTracker.track(getPageInfo().tab, getPageInfo().column + "::" + adapter.getFragmentTag(position))
            trackTab(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    /**
     * Maps a pagerType and position pair to an Analytics label. Pairs with no tab, such as type 2
     * at position 1, return early. Positions above 2 give an empty label, which the isEmpty check
     * drops.
     */
    fun trackTab(position: Int) {
        val title = when (position) {
            0 -> {
                when (pagerType) {
                    1 -> "专家-足球-每日红人榜"
                    2 -> "专家-篮球-周人气榜"
                    else -> return
                }
            }
            1 -> {
                if (pagerType == 1) {
                    "专家-足球-周盈利率榜"
                } else return
            }
            2 -> {
                if (pagerType == 1) {
                    "专家-足球-周人气榜"
                } else return
            }
            else -> ""
        }
        if (!TextUtils.isEmpty(title)) {
            Analytics.onEvent("Column", title)
        }
    }

    /**
     * The same adapter supplies the pager's pages and the navigator's tab count and titles, so
     * tabs and pages stay one-to-one. ViewPagerHelper.bind then keeps the indicator in step with
     * paging.
     */
    fun bindIndicator(magicIndicator: MagicIndicator, viewPager: ViewPager2, adapter: BaseFragmentStateAdapter) {
        viewPager.adapter = adapter
        val commonNavigator = CommonNavigator(viewPager.context)
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = TabNavigatorAdapter(adapter, viewPager, magicIndicator)
        magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(magicIndicator, viewPager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private class TabNavigatorAdapter(
            private val adapter: BaseFragmentStateAdapter,
            private val pager: ViewPager2,
            private val indicator: MagicIndicator
    ) : CommonNavigatorAdapter() {
        override fun getCount() = adapter.itemCount

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            return ColorTransitionPagerTitleView(context).apply {
                // Each title shifts from color_text_8 to main_red as its page becomes selected.
                selectedColor = ContextCompat.getColor(pager.context, R.color.main_red)
                normalColor = ContextCompat.getColor(pager.context, R.color.color_text_8)
                text = adapter.getFragmentTag(index)
                // Each title gets 9dp of horizontal padding on both sides.
                setPadding(UIUtil.dip2px(indicator.context, 9.0), 0, UIUtil.dip2px(indicator.context, 9.0), 0)
                // A title tap jumps straight to its page without smooth scrolling.
                setOnClickListener { pager.setCurrentItem(index, false) }
            }
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            return LinePagerIndicator(context).apply {
                mode = 2
                // The underline is 27dp wide and drawn in main_red.
                lineWidth = UIUtil.dip2px(context, 27.0).toFloat()
                setColors(ContextCompat.getColor(pager.context, R.color.main_red))
            }
        }
    }

    companion object
}
