/*
 * Feeds a fixed list of prebuilt views to a ViewPager, adding each page's view on instantiate and
 * removing it on destroy.
 */
package com.netease.lottery.competition.LiveRemind.setting

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import java.util.ArrayList

class LiveRemindSettingAdapter(private val viewList: ArrayList<View>) : PagerAdapter() {
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(viewList[position])
    }

    override fun getCount(): Int {
        return viewList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity works here because instantiateItem returns the same View it added, so each
        // page's key is its view.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(viewList[position])
        return viewList[position]
    }
}
