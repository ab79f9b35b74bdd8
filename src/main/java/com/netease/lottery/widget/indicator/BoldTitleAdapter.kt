/*
 * Supplies a CommonNavigator with one bold 17sp title per fragment of a BaseFragmentStateAdapter,
 * plus a line indicator painted in a transparent colour, so only the title colours mark the
 * selected page. The title count follows the fragment adapter, and tapping a title moves the
 * ViewPager2 to that page without animation. ViewPager2Helper.bindFixed installs it in a navigator
 * that is not in adjust mode.
 */
package com.netease.lottery.widget.indicator

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.netease.loginapi.R
import com.netease.lottery.base.BaseFragmentStateAdapter
import com.netease.lottery.util.dpToPxInt
import com.netease.lottery.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.netease.lottery.widget.indicator.buildins.commonnavigator.titles.SimplePagerTitleView

class BoldTitleAdapter(private val adapter: BaseFragmentStateAdapter, private val pager: ViewPager2) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return adapter.itemCount
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView = SimplePagerTitleView(context)
        simplePagerTitleView.setPadding(10.dpToPxInt(), 0, 10.dpToPxInt(), 0)
        // Colours are resolved from the pager's context rather than the context argument: text1
        // for the selected title, text4 for the rest.
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(pager.context, com.netease.lotterynews.R.color.text1))
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(pager.context, com.netease.lotterynews.R.color.text4))
        simplePagerTitleView.typeface = Typeface.DEFAULT_BOLD
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        // The text is whatever getFragmentTag returns for the same index, so titles line up with
        // pages in the fragment adapter's order.
        simplePagerTitleView.text = adapter.getFragmentTag(index)
        simplePagerTitleView.setOnClickListener { pager.setCurrentItem(index, false) }
        return simplePagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        // This transparent colour comes from the loginapi R class, unlike the title colours, which
        // come from lotterynews.
        indicator.setColors(ContextCompat.getColor(pager.context, R.color.transparent))
        return indicator
    }
}
