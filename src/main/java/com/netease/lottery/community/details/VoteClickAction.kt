/*
 * Toggles a like on a comment. It logs a tracking event, then asks CommentLikeManager to apply the
 * opposite of the model's current voteStatus within the caller's coroutine scope.
 */
package com.netease.lottery.community.details

import android.content.Context
import com.netease.lottery.community.CommunityTracker
import com.netease.lottery.model.CommentItemModel
import com.netease.lottery.util.UserUtil
import kotlinx.coroutines.CoroutineScope

internal class VoteClickAction(
    private val module: String,
    private val model: CommentItemModel,
    private val context: Context,
    private val scope: CoroutineScope
) : Function0<Unit> {
    override fun invoke() {
        // Tracking differs by login state; the like request is made either way.
        if (!UserUtil.isLogin()) {
            CommunityTracker.clickLoginFromDetail()
        } else {
            CommunityTracker.toggleCommentLike(
                module,
                !model.voteStatus,
                model.commentId
            )
        }
        // The target state is !voteStatus, so a liked comment gets an unlike request. The model is
        // not updated in this method.
        CommentLikeManager.likeComment(context, scope, model.commentId, !model.voteStatus)
    }
}
