/*
 * Handles the follow/unfollow tap on the details page: it returns early for a null user, logs
 * analytics that depend on the current follow state, then hands the toggle to the shared follow
 * manager.
 */
package com.netease.lottery.community.details

import android.content.Context
import app.analytics2.GalaxyTracker
import com.netease.lottery.community.CommunityTracker
import com.netease.lottery.model.CommunityUserInfo
import kotlinx.coroutines.CoroutineScope

/**
 * 详情页关注/取消关注点击事件
 */
class FollowClickAction(private val user: CommunityUserInfo?, private val context: Context, private val scope: CoroutineScope) :
    Function0<Unit> {
    override operator fun invoke() {
        // Without a user nothing is logged or sent.
        if (user == null) {
            return
        }
        GalaxyTracker.logEvent("community", if (user.hasFollowed) "取消关注" else "关注")
        GalaxyTracker.logEvent("communityV2", if (user.hasFollowed) "详情页取消关注" else "详情页关注")
        // The tracker gets the target state (negated), while the manager below gets the current
        // hasFollowed value.
        CommunityTracker.toggleThreadAuthorFollow(!user.hasFollowed, user.userId)
        FollowCommunityUserManager.instance.follow(context, scope, user.userId, user.hasFollowed)
    }

}
