/*
 * A click handler that selects a country. It notifies the caller, scrolls the grid to the start of
 * the country's range and then stores the new selected index.
 */
package com.netease.lottery.competition.database_page

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import com.netease.lottery.model.Country
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CountryClickAction constructor(
    private val scope: CoroutineScope,
    private val index: Int,
    private val country: Country?,
    private val onCountryClick: (country: Country?) -> Unit,
    private val gridState: LazyGridState,
    private val countryIndex: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // This comparison runs before `countryIndex` changes below, so clicking the index that
            // is already selected skips the report.
            if (index != countryIndex.value) {
                ClickTracker.reportCountrySelect(country?.nameZh, country?.countryId)
            }
            onCountryClick(country)
            // A null country or range scrolls to item 0. This suspends until the scroll finishes.
            gridState.scrollToItem(country?.range?.first ?: 0)
            launch { countryIndex.value = index }
        }
    }
}
