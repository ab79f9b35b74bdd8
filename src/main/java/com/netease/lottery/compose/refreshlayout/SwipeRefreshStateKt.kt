package com.netease.lottery.compose.refreshlayout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Constructor values only seed the first composition; later values are written onto the same
 * instance below.
 */
@Composable
fun rememberSwipeRefreshState(
    isRefreshing: Boolean,
    refreshTrigger: Float,
    maxDrag: Float
): SwipeRefreshState {
    val state = remember {
        SwipeRefreshState(
            isRefreshing = isRefreshing,
            refreshTrigger = refreshTrigger,
            maxDrag = maxDrag
        )
    }
    // This does not recompute state; that waits for the next offset change.
    state.isRefreshing = isRefreshing
    state.refreshTrigger = refreshTrigger
    state.maxDrag = maxDrag
    return state
}
