/*
 * Handles an avatar tap on the details page: logs two analytics events, then passes the user's id
 * to the page callback's onFollowUser.
 */
package com.netease.lottery.community.details

import app.analytics2.GalaxyTracker
import com.netease.lottery.model.CommunityUserInfo

/**
 * 详情页头像点击事件
 */
class AvatarClickAction(
    private val pageEvent: CommentListCallback,
    private val user: CommunityUserInfo?
) : Function0<Unit> {
    override operator fun invoke() {
        GalaxyTracker.logEvent("community", "详情-个人主页")
        GalaxyTracker.logEvent("communityV2", "详情页头像")
        // A null user, or a null id, is passed as an empty string, so the callback still runs.
        pageEvent.onFollowUser(user?.userId ?: "")
    }
}
