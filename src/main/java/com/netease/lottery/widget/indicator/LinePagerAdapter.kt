/*
 * Supplies a CommonNavigator with one 15sp title per fragment of a BaseFragmentStateAdapter,
 * coloured red1 when selected and text1 otherwise. It adds a fixed-size main_red line under the
 * selected title. ViewPager2Helper.bindAdjust installs it in a navigator in adjust mode, and
 * tapping a title jumps the pager to that index without animation.
 */
package com.netease.lottery.widget.indicator

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.netease.lottery.base.BaseFragmentStateAdapter
import com.netease.lottery.util.dpToPx
import com.netease.lottery.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.netease.lottery.widget.indicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.netease.lotterynews.R

class LinePagerAdapter(private val adapter: BaseFragmentStateAdapter, private val pager: ViewPager2) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return adapter.itemCount
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView = SimplePagerTitleView(context)
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(pager.context, R.color.red1))
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(pager.context, R.color.text1))
        // Title text comes from getFragmentTag for the same index, and getCount reads the same
        // fragment adapter, so titles and pages stay in step.
        simplePagerTitleView.text = adapter.getFragmentTag(index)
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        simplePagerTitleView.setOnClickListener { pager.setCurrentItem(index, false) }
        return simplePagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.mode = 2
        indicator.lineWidth = dpToPx(20f)
        indicator.lineHeight = dpToPx(4f)
        indicator.setColors(ContextCompat.getColor(pager.context, R.color.main_red))
        return indicator
    }
}
