/*
 * Renders the followed-expert list as a lazy-list entry from CalendarVM's calendar data.
 */
package com.netease.lottery.my.calendar

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.netease.lottery.model.ExpertInfo

class FollowExpertListItem(private val mVM: CalendarVM, private val onExpertInfoClick: (ExpertInfo) -> Unit) {
    @Composable
    fun invoke(item: LazyItemScope) {
        // Emits nothing when calendarInfo, followExpert or its list is null.
        mVM.calendarInfo.value?.followExpert?.followExpertList?.let { ExpertList(it, onExpertInfoClick) }
    }
}
