/*
 * Serves a fixed list of already-built views to a ViewPager. Each page object is the view itself:
 * it is added to the container when created and removed when destroyed.
 */
package com.netease.lottery.homepager.viewholder.tab_expert_vh

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class TabExpertPagerAdapter(private val mViews: List<View>) : PagerAdapter() {

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    override fun getCount(): Int {
        return mViews.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The same view instance is reused on every call, so it must not already have a parent
        // when the pager asks for it again.
        container.addView(mViews[position])
        return mViews[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }
}
