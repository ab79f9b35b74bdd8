/*
 * Holds the shared pull-to-refresh offset and phase, and turns raw drag deltas into a
 * rubber-banded offset. dispatchScrollDelta and animateOffsetTo both change the Animatable inside
 * one MutatorMutex. Drags run at UserInput priority, so they can interrupt a running offset
 * animation. Each path mirrors the value into currentOffset and then recomputes state.
 */
package com.netease.lottery.compose.refreshlayout

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

@Stable
class SwipeRefreshState(
    isRefreshing: Boolean,
    refreshTrigger: Float,
    maxDrag: Float
) {
    /**
     * Readers observe currentOffset instead; every write path below copies this value into it.
     */
    private val offset = Animatable(0f)
    var currentOffset by mutableStateOf(0f)

    @Stable
    var maxDrag: Float by mutableStateOf(maxDrag)


    @Stable
    var refreshTrigger: Float by mutableStateOf(refreshTrigger)


    private val mutatorMutex = MutatorMutex()


    /**
     * Returns offsetY unchanged up to maxOffsetY, then grows ever more slowly and stops at twice
     * maxOffsetY. With maxOffsetY 100, a raw 200 bands to 175, and a raw 300 or more bands to 200.
     */
    private fun rubberBandOffset(offsetY: Float, maxOffsetY: Float): Float {
        val initialDragFraction = min(1f, offsetY / maxOffsetY)
        val rawDiff = (abs(offsetY) - maxOffsetY)
        val rawDiffFraction = max(
            0f,
            (min(rawDiff, maxOffsetY * 2) / maxOffsetY)
        ) / 4
        return initialDragFraction * maxOffsetY + (((rawDiffFraction - rawDiffFraction.pow(2)) * 2 * maxOffsetY) * 2)
    }

    /**
     * Inverts rubberBandOffset on the banded range. With maxOffsetY 100, 175 gives k 0.1875 and
     * returns 200, and 200 or more gives k 0.25 and returns 300.
     */
    private fun rawDragOffset(bandedY: Float, maxOffsetY: Float): Float {
        if (bandedY <= maxOffsetY) return bandedY
        val k = min(0.25f, (bandedY - maxOffsetY) / (maxOffsetY * 4))
        return maxOffsetY + 2 * maxOffsetY * (1 - sqrt(1 - 4 * k))
    }

    @Stable
    var isRefreshing: Boolean by mutableStateOf(isRefreshing)

    @Stable
    var isDragging: Boolean by mutableStateOf(false)

    @Stable
    var state by mutableStateOf(RefreshHeaderState.PullDownToRefresh)

    /**
     * ReleaseToRefresh needs isDragging and an offset strictly above refreshTrigger. When neither
     * refreshing nor dragging, the phase falls back to PullDownToRefresh.
     */
    private fun updateRefreshState() {
        state = when {
            // 优先级：正在刷新 > 准备释放 > 下拉刷新
            isRefreshing -> {
                RefreshHeaderState.Refreshing
            }

            isDragging -> {
                if (offset.value > refreshTrigger) RefreshHeaderState.ReleaseToRefresh
                else RefreshHeaderState.PullDownToRefresh
            }

            else -> RefreshHeaderState.PullDownToRefresh
        }
    }


    suspend fun animateOffsetTo(
        offset: Float
    ): Unit = mutatorMutex.mutate {
        // offsetValue is the current position; the parameter shadows only the field name. A return
        // to 0 from at or past the trigger holds RefreshFinishAnimal through an 800 ms delay plus
        // a 200 ms slide. The phase is recomputed on the final frame only.
        if (offset == 0f && offsetValue >= refreshTrigger) {
            state = RefreshHeaderState.RefreshFinishAnimal
            this.offset.animateTo(0f, animationSpec = tween(200, 800)) {
                currentOffset = value
                if (value == targetValue) {
                    updateRefreshState()
                }
            }
        } else {
            // Other moves copy the value on every frame, then set the exact target and recompute
            // the phase once the animation ends.
            this.offset.animateTo(offset) { currentOffset = value }
            currentOffset = offset
            updateRefreshState()
        }
    }


    suspend fun dispatchScrollDelta(
        delta: Float
    ): Unit = mutatorMutex.mutate(MutatePriority.UserInput) {
        // Recovers the unbanded drag distance first, so banding is applied once per event.
        val deltaY = rawDragOffset(offsetValue, maxDrag) + delta
        // This local shadows offsetValue, while the previous line still read the current position.
        // With maxDrag 100, banded 175 plus delta 10 gives raw 210, which bands to 179.75.
        val offsetValue = rubberBandOffset(deltaY, maxDrag)
        this.offset.snapTo(offsetValue)
        currentOffset = offsetValue
        updateRefreshState()
    }


    val offsetValue
        get() = offset.value

}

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
    // remember has no keys, so the constructor arguments only seed the instance; these writes keep
    // it in step on every recomposition.
    state.isRefreshing = isRefreshing
    state.refreshTrigger = refreshTrigger
    state.maxDrag = maxDrag
    return state
}
