/*
 * Scrolls every grid and label list tracked in the page state back to the top, then the parent
 * list, all within one launched coroutine.
 */
package com.netease.lottery.competition.database_page

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToTopAction(
    private val scope: CoroutineScope,
    private val pageState: DatabaseListPageVM.PageState,
    private val parentListState: LazyListState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // scrollToItem suspends, so each list finishes scrolling before the next one starts,
            // and the parent list moves last.
            pageState.gridListStateMap.values.forEach { it.scrollToItem(0, 0) }
            pageState.labelListStateMap.values.forEach { it.scrollToItem(0, 0) }
            parentListState.scrollToItem(index = 0, scrollOffset = 0)
        }
    }
}
