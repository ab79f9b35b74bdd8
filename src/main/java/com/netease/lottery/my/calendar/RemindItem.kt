/*
 * Renders the reminder at a lazy-list index through NoticeItem with the jump callback.
 */
package com.netease.lottery.my.calendar

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class RemindItem(private val mVM: CalendarVM, private val onNativeJumpClick: (String, Int) -> Unit) {
    @Composable
    fun invoke(items: LazyItemScope, index: Int) {
        // Null data or an index beyond the end of remindList renders nothing.
        mVM.calendarInfo.value?.remindList?.getOrNull(index)?.let { NoticeItem(it, onNativeJumpClick) }
    }
}
