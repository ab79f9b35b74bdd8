/*
 * Base ViewPager2 adapter whose host BaseFragment can look up the page fragments the adapter
 * created.
 */
package com.netease.lottery.base

import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2适配器基类
 */
abstract class BaseFragmentStateAdapter(/**
                                         * 宿主Fragment
                                         */
                                        protected val mFragment: BaseFragment) : FragmentStateAdapter(mFragment) {

    /**
     * 获取Fragment TAG
     */
    abstract fun getFragmentTag(position: Int): String

    /**
     * Returns null if the host is not added or position is null. Otherwise it finds the child
     * tagged "f" plus the position, which matches the adapter's tag while item ids equal
     * positions.
     */
    fun getFragmentAt(position: Int?): BaseFragment? {
        if (!mFragment.isAdded) {
            return null
        }
        return if (position == null) {
            null
        } else mFragment.childFragmentManager.findFragmentByTag("f$position") as? BaseFragment
    }
}
