/*
 * Fills a lazy list with one tips item per model. Items are keyed by uuid, so each keeps its own
 * state when the list changes. The callback, lifecycle and shared 500ms flag come from the caller
 * and are passed through.
 */
package com.netease.lottery.competition.LiveRemind

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import com.netease.lottery.model.LiveRemindTipsModel

/**
 * LiveRemind 列表
 */

class LiveRemindListContent(
    private val list: List<LiveRemindTipsModel>,
    private val launchCompetitionMainFragment: (LiveRemindTipsModel) -> Unit,
    private val lifecycle: Lifecycle,
    private val isIn500ms: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.items(
            items = list,
            key = { it.uuid }) {
            // This is evaluated once, when the item first enters composition, and remember has no
            // keys. An item first composed while not resumed therefore stays hidden for as long as
            // it remains composed.
            val showTips = remember {
                lifecycle.currentState == Lifecycle.State.RESUMED
            }

            if (showTips) {
                // Reading the flag's value here means a change to the flag recomposes the item.
                LiveRemindTipsViewItem(it, launchCompetitionMainFragment, isIn500ms.value)
            }
        }
    }
}
