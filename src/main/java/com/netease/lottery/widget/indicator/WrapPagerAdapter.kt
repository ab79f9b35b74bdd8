/*
 * Supplies a CommonNavigator with one 12sp colour-transition title per fragment of a
 * BaseFragmentStateAdapter. It adds a WrapPagerIndicator filled with main_red and given rounded
 * corners. Titles shift between text2 and text5, and tapping one moves the pager there without
 * animation. ViewPager2Helper.bindColorTransition installs it in a navigator in adjust mode.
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
import com.netease.lottery.util.dpToPxInt
import com.netease.lottery.widget.indicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import com.netease.lottery.widget.indicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import com.netease.lotterynews.R

class WrapPagerAdapter(private val adapter: BaseFragmentStateAdapter, private val pager: ViewPager2) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return adapter.itemCount
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
        // Colours are looked up from the pager's context rather than the context argument; text5
        // marks the selected title and text2 the rest.
        colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(pager.context, R.color.text5))
        colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(pager.context, R.color.text2))
        colorTransitionPagerTitleView.text = adapter.getFragmentTag(index)
        // Only the bottom padding is set, at 2dp; the other three sides are 0.
        colorTransitionPagerTitleView.setPadding(0, 0, 0, 2.dpToPxInt())
        colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        // setCurrentItem with smoothScroll false jumps straight to the page. The resulting
        // selection callback, forwarded by ViewPager2Helper.bind, then updates the indicator.
        colorTransitionPagerTitleView.setOnClickListener { pager.setCurrentItem(index, false) }
        return colorTransitionPagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = WrapPagerIndicator(context)
        // The corner radius uses float dpToPx, while the two paddings use dpToPxInt because those
        // properties take whole pixels.
        indicator.roundRadius = dpToPx(3f)
        indicator.verticalPadding = 6.dpToPxInt()
        indicator.horizontalPadding = 6.dpToPxInt()
        indicator.fillColor = ContextCompat.getColor(pager.context, R.color.main_red)
        return indicator
    }
}
