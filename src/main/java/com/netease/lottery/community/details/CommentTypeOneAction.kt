/*
 * Click handler that switches the comment sort: logs the toggle with false, stores commentType "1"
 * in the shared page state, then reloads through onLoadMore(true).
 */
package com.netease.lottery.community.details

import com.netease.lottery.community.CommunityTracker

internal class CommentTypeOneAction(private val pageState: CommunityDetailsPageVM.CommunityDetailsState,
                                    private val pageEvent: CommentListCallback) : Function0<Unit> {

    override fun invoke() {
        CommunityTracker.toggleCommentSort(false)
        pageState.commentType = "1"
        pageEvent.onLoadMore(true)
    }

}
