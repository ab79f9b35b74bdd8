/*
 * Tracks a delete mode for a fragment and ends it when a resume comes more than 500 ms after
 * onStart.
 */
package com.netease.lottery.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

abstract class DeleteItemManager(private val mFragment: BaseFragment) {

    private val mLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            startTime = System.currentTimeMillis()
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            // E.g. onStart at 1000 ms and onResume at 1300 ms keeps the mode, while onResume at
            // 1600 ms exits it.
            if (isDeleting() && System.currentTimeMillis() - startTime > 500) {
                exitDeleteMode()
            }
        }
    }
    private var deleting = false
    var selectedCount: Int = 0
    var startTime = 0L

    abstract fun onEnterDeleteMode()

    abstract fun onItemCheckedChanged(checked: Boolean)

    abstract fun onDeleteSelected()

    init {
        mFragment.lifecycle.addObserver(mLifecycleObserver)
    }

    /**
     * Only clears the flag; an override that skips this call leaves isDeleting true.
     */
    open fun exitDeleteMode() {
        deleting = false
    }

    fun isDeleting() = deleting
    open fun enterDeleteMode() {
        deleting = true
        onEnterDeleteMode()
    }

    open fun canDelete() = true

}
