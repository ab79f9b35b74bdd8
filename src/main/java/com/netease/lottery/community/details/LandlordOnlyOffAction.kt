/*
 * Turns the landlord-only filter off: logs the toggle, sets hasMore to false, which
 * AllCommentHeader reads as that filter's state, then reloads with onLoadMore(true).
 */
package com.netease.lottery.community.details

import com.netease.lottery.community.CommunityTracker

internal class LandlordOnlyOffAction(private val pageState: CommunityDetailsPageVM.CommunityDetailsState,
                                     private val pageEvent: CommentListCallback) : Function0<Unit> {

    override fun invoke() {
        CommunityTracker.toggleCommentFilter(false)
        pageState.hasMore = false
        pageEvent.onLoadMore(true)
    }

}
