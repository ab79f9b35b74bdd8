/*
 * Event carrying a comment's id and its new like state.
 */
package com.netease.lottery.community.details

import com.netease.lottery.event.BaseEvent

data class CommentLikesEvent(
    val commentId: String,
    val isLike: Boolean
) : BaseEvent()
