/*
 * Wires ViewPager2 pages to a MagicIndicator. bind forwards every scroll-state, scroll-offset and
 * selection callback from the pager to the indicator, so the indicator can follow swipes as they
 * happen. Each of the three bindX methods sets the pager's adapter, builds a CommonNavigator
 * around one title adapter (LinePagerAdapter, BoldTitleAdapter or WrapPagerAdapter) and hands it
 * to the indicator. Only then does it call bind, so the navigator is in place before forwarding
 * starts. increaseTouchSlop, also reachable through setup, raises the pager's drag threshold by
 * reflection.
 */
package com.netease.lottery.widget.indicator

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.netease.lottery.base.BaseFragmentStateAdapter

object ViewPager2Helper {

    /**
     * ViewPager2绑定MagicIndicator
     *
     * @param magicIndicator MagicIndicator
     * @param viewPager2 ViewPager2
     */
    fun bind(magicIndicator: MagicIndicator, viewPager2: ViewPager2) {
        // Each bind call registers a new callback that is never unregistered, so binding the same
        // pager twice forwards every event twice.
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                magicIndicator.onPageSelected(position)
            }
        })
    }

    /**
     * 通过ViewPager2绑定MagicIndicator, 使用CommonNavigator会铺满且配合LinePagerIndicator使用
     *
     * @param magicIndicator MagicIndicator
     * @param viewPager ViewPager2
     * @param adapter BaseFragmentStateAdapter
     */
    fun bindAdjust(magicIndicator: com.netease.lottery.widget.indicator.MagicIndicator, viewPager: ViewPager2, adapter: BaseFragmentStateAdapter) {
        // The fragment adapter goes on the pager first, and the title adapter reads its count from
        // the same object, so the pages and the titles agree in number.
        adapter.let { viewPager.adapter = adapter }
        val commonNavigator = com.netease.lottery.widget.indicator.buildins.commonnavigator.CommonNavigator(viewPager.context)
        commonNavigator.isAdjustMode = true
        val pagerAdapter = LinePagerAdapter(adapter, viewPager)
        commonNavigator.adapter = pagerAdapter
        magicIndicator.navigator = commonNavigator
        bind(magicIndicator, viewPager)
    }

    /**
     * 通过ViewPager2绑定MagicIndicator, 使用CommonNavigator且不铺满
     *
     * @param magicIndicator MagicIndicator
     * @param viewPager ViewPager2
     * @param adapter BaseFragmentStateAdapter
     */
    fun bindFixed(magicIndicator: com.netease.lottery.widget.indicator.MagicIndicator, viewPager: ViewPager2, adapter: BaseFragmentStateAdapter) {
        adapter.let { viewPager.adapter = adapter }
        val commonNavigator = com.netease.lottery.widget.indicator.buildins.commonnavigator.CommonNavigator(viewPager.context)
        // Unlike bindAdjust and bindColorTransition, adjust mode is off here, and the bold titles
        // come with a transparent line indicator.
        commonNavigator.isAdjustMode = false
        val pagerAdapter = BoldTitleAdapter(adapter, viewPager)
        commonNavigator.adapter = pagerAdapter
        magicIndicator.navigator = commonNavigator
        bind(magicIndicator, viewPager)
    }

    /**
     * 通过ViewPager2绑定MagicIndicator, 使用CommonNavigator会铺满且配合ColorTransitionPagerTitleView、WrapPagerIndicator使用
     * @param magicIndicator MagicIndicator
     * @param viewPager ViewPager2
     * @param adapter BaseFragmentStateAdapter
     */
    fun bindColorTransition(magicIndicator: com.netease.lottery.widget.indicator.MagicIndicator, viewPager: ViewPager2, adapter: BaseFragmentStateAdapter) {
        adapter.let { viewPager.adapter = adapter }
        val commonNavigator = com.netease.lottery.widget.indicator.buildins.commonnavigator.CommonNavigator(viewPager.context)
        commonNavigator.isAdjustMode = true
        val pagerAdapter = WrapPagerAdapter(adapter, viewPager)
        commonNavigator.adapter = pagerAdapter
        magicIndicator.navigator = commonNavigator
        bind(magicIndicator, viewPager)
    }

    /** Same as [increaseTouchSlop]. */
    fun setup(viewPager2: ViewPager2) = increaseTouchSlop(viewPager2)

    /**
     * 通过反射将ViewPager2内部RecyclerView的触摸阈值放大4倍
     */
    fun increaseTouchSlop(viewPager2: ViewPager2) {
        try {
            // mRecyclerView and mTouchSlop are private fields of the AndroidX classes, so they are
            // reached by reflection. If a name is missing or access fails, the catch below
            // swallows the exception and the slop stays unchanged.
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField.get(viewPager2)

            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            // The as? cast yields null for a value that is not an Int, which leaves the field
            // untouched.
            val touchSlop = touchSlopField[recyclerView] as? Int
            if (touchSlop != null) {
                // This multiplies whatever value is stored now: 8px becomes 32px, and a second
                // call on the same pager multiplies again to 128px.
                touchSlopField[recyclerView] = touchSlop * 4
            }
        } catch (ignore: Exception) {
        }
    }

}
