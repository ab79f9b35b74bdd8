/*
 * Handles a tap on the user info area by forwarding the user's id to the page callback's
 * onFollowUser, without logging analytics.
 */
package com.netease.lottery.community.details

import com.netease.lottery.model.CommunityUserInfo

/**
 * 用户信息点击事件
 */
class UserInfoClickAction(
    private val pageEvent: CommentListCallback,
    private val user: CommunityUserInfo
) : Function0<Unit> {
    override operator fun invoke() {
        // A null userId is passed as an empty string.
        pageEvent.onFollowUser(user.userId ?: "")
    }

}
