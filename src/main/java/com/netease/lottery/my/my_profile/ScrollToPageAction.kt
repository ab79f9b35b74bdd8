/*
 * Suspending helper that jumps the pager straight to the given page without animation.
 */
package com.netease.lottery.my.my_profile

import androidx.compose.foundation.pager.PagerState

internal suspend fun ScrollToPageAction(pagerState: PagerState, index: Int) {
    pagerState.scrollToPage(index)
}
