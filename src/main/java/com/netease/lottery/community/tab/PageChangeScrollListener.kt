/*
 * Index callback that jumps the pager to the selected page without animation, launching
 * scrollToPage in the given coroutine scope because the call suspends.
 */
package com.netease.lottery.community.tab

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PageChangeScrollListener(
    private val scope: CoroutineScope,
    private val pagerState: PagerState
) : (Int) -> Unit {
    override fun invoke(selectedIndex: Int) {
        scope.launch {
            pagerState.scrollToPage(selectedIndex)
        }
    }
}
