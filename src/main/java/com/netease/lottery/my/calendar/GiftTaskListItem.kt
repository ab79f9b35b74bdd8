/*
 * Renders the gift task at a lazy-list index through GiftTaskItem, passing along the view model
 * and the jump callback.
 */
package com.netease.lottery.my.calendar

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class GiftTaskListItem(private val mVM: CalendarVM, private val onNativeJumpClick: (String, Int) -> Unit) {
    @Composable
    fun invoke(items: LazyItemScope, index: Int) {
        // An out-of-range index, such as 3 for three tasks, renders nothing because getOrNull
        // returns null.
        mVM.calendarInfo.value?.giftTask?.giftTaskList?.getOrNull(index)?.let { GiftTaskItem(it, mVM, onNativeJumpClick) }
    }
}
