/*
 * Reply callback that first records a reply click with this module and the comment's id, then
 * hands control to the supplied onReplyClick.
 */
package com.netease.lottery.community.details

import com.netease.lottery.community.CommunityTracker
import com.netease.lottery.model.CommentItemModel

internal class ReplyClickAction(
    private val module: String,
    private val model: CommentItemModel,
    private val onReplyClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // 上报
        CommunityTracker.clickReply(module, true, model.commentId)
        onReplyClick()
    }
}
