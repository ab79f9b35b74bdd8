/*
 * Tab selection handler that records a tracking event only when the index differs from the current
 * tab, reporting any index other than 0 as basketball. It then always forwards the index to the
 * type-change callback.
 */
package com.netease.lottery.competition.database_page.search

import androidx.compose.runtime.MutableState

class TabTypeChange(
    private val onTypeChange: (Int) -> Unit,
    private val mCurrentTabIndex: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        if (index != mCurrentTabIndex.value) {
            SearchTracker.trackSwitchTab(if (index == 0) "football" else "basketball")
        }
        onTypeChange(index)
    }
}
