/*
 * Logs that comments were expanded, with the first position entry's comment id (null when the list
 * is empty), then calls the callback's onStart.
 */
package com.netease.lottery.community.details

import com.netease.lottery.community.CommunityTracker

class FirstCommentOpener(
    private val pageState: CommunityDetailsPageVM.CommunityDetailsState,
    private val pageEvent: CommentListCallback
) : Function0<Unit> {
    override fun invoke() {
        val model = pageState.positionList.firstOrNull()
        CommunityTracker.expandComments("comment_list", model?.commentId)
        pageEvent.onStart()
    }
}
