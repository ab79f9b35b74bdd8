/*
 * Turns the landlord-only filter on: logs two analytics events plus the filter toggle, sets
 * hasMore to true, which AllCommentHeader uses to emphasise this filter, then reloads with
 * onLoadMore(true).
 */
package com.netease.lottery.community.details

import app.analytics2.GalaxyTracker
import com.netease.lottery.community.CommunityTracker

internal class LandlordOnlyOnAction(private val pageState: CommunityDetailsPageVM.CommunityDetailsState,
                                    private val pageEvent: CommentListCallback) : Function0<Unit> {

    override fun invoke() {
        GalaxyTracker.logEvent("community", "只看楼主评论")
        GalaxyTracker.logEvent("communityV2", "详情页只看楼主")
        CommunityTracker.toggleCommentFilter(true)
        pageState.hasMore = true
        pageEvent.onLoadMore(true)
    }

}
