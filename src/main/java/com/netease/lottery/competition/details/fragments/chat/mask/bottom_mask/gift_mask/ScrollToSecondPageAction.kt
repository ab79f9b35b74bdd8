/*
 * Suspend action that animates the pager to page index 1. It must run inside a coroutine, and it
 * ignores the scope argument it receives.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.gift_mask

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class ScrollToSecondPageAction(private val pagerState: PagerState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(1)
    }
}
