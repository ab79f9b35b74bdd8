/*
 * Page-change callback that copies the pager's current item into a CommonIndicator and redraws it;
 * indicator and viewPager must be assigned before the pager first reports a page selection.
 */
package com.netease.lottery.widget.indicator

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class AttachToViewPager2Callback : ViewPager2.OnPageChangeCallback() {
    lateinit var indicator: CommonIndicator
    lateinit var viewPager: ViewPager2
    var adapter: RecyclerView.Adapter<*>? = null

    override fun onPageSelected(position: Int) {
        if (adapter != null) {
            CommonIndicator.setCurrentIndex(indicator, viewPager.currentItem)
        }
        indicator.invalidate()
    }
}
