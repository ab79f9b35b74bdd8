/*
 * Turns the drag distance the child list does not use into pull-to-refresh offset on a
 * SwipeRefreshState. Upward drags are taken in onPreScroll, before the child scrolls, so an open
 * header closes first. Downward drags arrive in onPostScroll only as the part the child could not
 * use. Both paths go through onScroll, and on release onPreFling may call onRefresh. Nothing is
 * consumed until the owner sets enabled.
 */
package com.netease.lottery.compose.refreshlayout

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SwipeRefreshNestedScrollConnection(
    private val state: SwipeRefreshState,
    private val coroutineScope: CoroutineScope,
    private val onRefresh: () -> Unit,
) : NestedScrollConnection {

    var enabled: Boolean = false
    var refreshTriggerOffset: Float = 0f

    /**
     * Offset的值为手指滑动距离乘以该系数
     */
    val dragMultiplier: Float = 0.5f

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        return when {
            !enabled -> Offset.Zero
            state.isRefreshing -> Offset.Zero
            source == NestedScrollSource.Drag && available.y < 0 -> onScroll(available)
            else -> Offset.Zero
        }
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        return when {
            !enabled -> Offset.Zero
            state.isRefreshing -> Offset.Zero
            source == NestedScrollSource.Drag && available.y > 0 -> onScroll(available)
            else -> Offset.Zero
        }
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        if (!state.isRefreshing && state.offsetValue >= refreshTriggerOffset) {
            onRefresh()
        }
        state.isDragging = false
        return Velocity.Zero
    }

    private fun onScroll(available: Offset): Offset {
        // 正在拖拽中
        state.isDragging = true

        // For example, a 40 px downward drag at offset 10 gives 30, which consumes 20 of offset.
        // An upward drag of -60 at offset 10 clamps to 0, which consumes -10.
        val newOffset = (available.y * dragMultiplier + state.offsetValue).coerceAtLeast(0f)
        val dragConsumed = newOffset - state.offsetValue

        return if (abs(dragConsumed) >= 0.5f) {
            // 拖拽消耗小于 0.5 时不处理
            coroutineScope.launch {
                state.dispatchScrollDelta(dragConsumed)
            }
            // The value is scaled back to finger pixels, so the upward case reports -20 used and
            // passes -40 on to the child.
            Offset(0f, dragConsumed / dragMultiplier)
        } else {
            Offset.Zero
        }
    }
}
