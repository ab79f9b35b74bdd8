package com.netease.lottery.community.details

import com.netease.lottery.model.CommentItemModel
import kotlinx.coroutines.CoroutineScope

/** Passes the given comment and [scope] on to [overlay]. */
internal class CommentOverlayReplyAction(
    private val overlay: CommentOverlay,
    private val scope: CoroutineScope,
) : Function1<CommentItemModel, Unit> {
    /**
     * Every call reuses the scope given at construction. Only the comment item differs between
     * calls.
     */
    override fun invoke(item: CommentItemModel) {
        overlay.onNewCommentOf(scope, item)
    }
}
