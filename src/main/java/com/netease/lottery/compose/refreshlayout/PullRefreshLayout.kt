/*
 * Draws a pull-down refresh header above a piece of content and moves both by one shared vertical
 * offset. The function converts the two Dp distances to pixels and remembers a swipe state. It
 * builds one nested-scroll connection per state and scope, which receives the scroll events of the
 * content and calls the newest onRefresh. When no drag is running, an effect animates the offset
 * to the trigger distance while refreshing and back to zero otherwise. Both boxes read that offset
 * in graphicsLayer, so the content slides down and the header follows directly above it.
 */
package com.netease.lottery.compose.refreshlayout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Pull-down refresh around a scrolling content: dragging past the trigger distance and letting go
 * calls onRefresh; while isRefreshing the [LottieHeader] stays shown above the content.
 */
@Composable
fun PullRefreshLayout(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    swipeEnabled: Boolean = true,
    refreshTriggerDistance: Dp = 60.dp,
    maxDragDistance: Dp = 120.dp,
    content: @Composable () -> Unit,
) {
    // Pixel values depend on screen density: at density 3 the default 60.dp gives 180f and 120.dp
    // gives 360f.
    val density = LocalDensity.current
    val trigger = with(density) { refreshTriggerDistance.toPx() }
    val maxDrag = with(density) { maxDragDistance.toPx() }
    val state = rememberSwipeRefreshState(isRefreshing, trigger, maxDrag)
    val scope = rememberCoroutineScope()
    // The connection below is remembered and outlives recompositions, so it reads onRefresh
    // through this holder and calls the lambda passed most recently.
    val currentOnRefresh = rememberUpdatedState(onRefresh)
    // Keyed on state and scope, so the connection is built again only when one of them changes,
    // not on every recomposition.
    val connection = remember(state, scope) {
        SwipeRefreshNestedScrollConnection(state, scope) { currentOnRefresh.value.invoke() }
    }
    // These are assigned on each recomposition, so a new swipeEnabled or trigger distance reaches
    // the connection without rebuilding it.
    connection.enabled = swipeEnabled
    connection.refreshTriggerOffset = trigger

    // Keying on isDragging restarts the effect when a drag ends, so the offset settles at that
    // moment; during a drag no animation competes with the finger.
    LaunchedEffect(isRefreshing, state.isDragging) {
        if (!state.isDragging) state.animateOffsetTo(if (isRefreshing) trigger else 0f)
    }

    // Clipping hides the header while its translation places it above the top edge of the box.
    Box(modifier.nestedScroll(connection).clipToBounds()) {
        Box(Modifier.graphicsLayer { translationY = state.currentOffset }) {
            content()
        }
        // The header is as tall as the trigger distance and is shifted by offset minus trigger, so
        // its bottom meets the top of the content. At 120px trigger and offset 0 it sits at -120,
        // fully hidden; at offset 120 it sits at 0, fully shown.
        Box(
            Modifier
                .fillMaxWidth()
                .height(refreshTriggerDistance)
                .graphicsLayer { translationY = state.currentOffset - trigger }
        ) {
            LottieHeader(state)
        }
    }
}
