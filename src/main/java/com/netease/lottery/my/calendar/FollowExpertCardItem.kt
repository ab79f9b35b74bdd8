/*
 * Renders a lazy-list entry that passes the view model's followExpert data and the expert-list
 * click callback to ExpertEmptyView.
 */
package com.netease.lottery.my.calendar

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class FollowExpertCardItem(private val mVM: CalendarVM, private val onExpertListClick: () -> Unit) {
    @Composable
    fun invoke(item: LazyItemScope) {
        ExpertEmptyView(mVM.calendarInfo.value?.followExpert, onExpertListClick)
    }
}
