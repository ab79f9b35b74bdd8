/*
 * Reads the grid's first visible item index and that item's scroll offset as a pair on every call.
 */
package com.netease.lottery.competition.database_page

import androidx.compose.foundation.lazy.grid.LazyGridState

internal class GridScrollPositionLambda(private val gridState: LazyGridState) : () -> Pair<Int, Int> {
    override fun invoke(): Pair<Int, Int> {
        return Pair(gridState.firstVisibleItemIndex, gridState.firstVisibleItemScrollOffset)
    }
}
