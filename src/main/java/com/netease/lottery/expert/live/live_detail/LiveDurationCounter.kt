/*
 * Updates the page's live duration once a second, comparing a clock that starts at the room's
 * server time with its real start time.
 */
package com.netease.lottery.expert.live.live_detail

import com.netease.lottery.model.UserLiveRoom
import com.netease.lottery.util.DateFormatUtil
import kotlinx.coroutines.delay

internal suspend fun LiveDurationCounter(
    data: UserLiveRoom,
    vm: LiveVM,
) {
    // A missing server time or real start time counts as zero, and the loop ends only when its
    // coroutine is cancelled during the delay.
    var startTime = data.serviceTime ?: 0L
    while (true) {
        vm.pageState.mLiveDuration = DateFormatUtil.getLiveDuration(startTime, data.realStartTime ?: 0L)
        delay(1000L)
        startTime += 1000L
    }
}
