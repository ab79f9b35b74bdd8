/*
 * Retry handler for the message center: records a retry event, then calls the refresh callback.
 */
package com.netease.lottery.message.main

import com.netease.lottery.my.MyPageTracker

/**
 * 刷新操作
 */
class RefreshAction(
    private val onRefresh: () -> Unit
) : () -> Unit {
    override fun invoke() {
        MyPageTracker.trackRetryMessageCenter()
        onRefresh()
    }
}
