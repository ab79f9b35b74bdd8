/*
 * Logs a retry to the community tracker, then asks the comment list callback to refresh.
 */
package com.netease.lottery.community.details

import com.netease.lottery.community.CommunityTracker

class RetryRefreshAction(private val pageEvent: CommentListCallback) {

    operator fun invoke() {
        CommunityTracker.retryDetailData()
        pageEvent.onRefresh()
    }

}
