/*
 * Composable wrapper that passes the view model's followMatch data, which may be null, to
 * MatchEmptyView.
 */
package com.netease.lottery.my.calendar

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * 追中赛事
 */
class MatchInfoItemContent(
    private val mVM: CalendarVM,
    private val onMatchInfoClick: (Long) -> Unit,
    private val onMatchListClick: () -> Unit
) {
    @Composable
    fun invoke(item: LazyItemScope) {
        // 赛事信息数据
        val matchData = mVM.calendarInfo.value?.followMatch
        // matchData is null when either calendarInfo or followMatch is missing, and it is
        // forwarded as is along with both callbacks.
        MatchEmptyView(
            matchData,
            // 赛事详情点击事件
            onMatchInfoClick = onMatchInfoClick,
            // 查看赛事点击
            onMatchListClick = onMatchListClick
        )
    }
}
