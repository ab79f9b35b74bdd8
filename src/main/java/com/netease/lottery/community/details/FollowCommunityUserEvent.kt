/*
 * Event carrying a user id and whether that user is followed.
 */
package com.netease.lottery.community.details

import com.netease.lottery.event.BaseEvent

data class FollowCommunityUserEvent(
    val userId: String,
    val hasFollowed: Boolean
) : BaseEvent()
