/*
 * Renders a lazy-list header entry by handing the shared CalendarVM to the LoadMoreMatches
 * composable.
 */
package com.netease.lottery.my.calendar

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class CalendarListHeaderItem(private val mVM: CalendarVM) {
    @Composable
    fun invoke(item: LazyItemScope) {
        LoadMoreMatches(mVM)
    }
}
