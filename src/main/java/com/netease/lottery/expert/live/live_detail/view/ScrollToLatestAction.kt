/*
 * Jumps, without animation and in a new coroutine, to the list's final item. The count is read
 * when the coroutine runs: with six items it scrolls to index 5, and with zero items it does
 * nothing.
 */
package com.netease.lottery.expert.live.live_detail.view

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 滚动到最新消息 Action：列表非空时滚到最后一项
 */
private class ScrollToLatestAction(
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            if (listState.layoutInfo.totalItemsCount > 0) {
                listState.scrollToItem(listState.layoutInfo.totalItemsCount - 1)
            }
        }
    }
}
