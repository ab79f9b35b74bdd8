/*
 * Counterpart of CommentTypeOneAction: logs the sort toggle with true, stores commentType "2" in
 * the shared page state, then reloads through onLoadMore(true).
 */
package com.netease.lottery.community.details

import com.netease.lottery.community.CommunityTracker

internal class CommentTypeTwoAction(private val pageState: CommunityDetailsPageVM.CommunityDetailsState,
                                    private val pageEvent: CommentListCallback) : Function0<Unit> {

    override fun invoke() {
        CommunityTracker.toggleCommentSort(true)
        pageState.commentType = "2"
        pageEvent.onLoadMore(true)
    }

}
