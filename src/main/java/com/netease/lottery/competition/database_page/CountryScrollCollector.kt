/*
 * Takes the index from each (index, offset) pair the flow emits, finds the country whose range
 * contains it, stores that position and scrolls the label list there.
 */
package com.netease.lottery.competition.database_page

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import com.netease.lottery.model.Country
import kotlinx.coroutines.flow.FlowCollector

internal class CountryScrollCollector(private val countries: List<Country?>, private val listState: LazyListState, private val countryIndexState: MutableState<Int>, private val labelSizeState: MutableState<IntSize>) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val (first) = value
        // No match, even with an empty list, falls back to position 0.
        var index = countries.indexOfFirst { it?.range?.contains(first) == true }
        if (index < 0) {
            index = 0
        }
        countryIndexState.value = index
        // The offset is minus a third of the label height, truncated, so a height of 100 gives
        // -33.
        listState.scrollToItem(countryIndexState.value, -labelSizeState.value.height / 3)
    }
}
