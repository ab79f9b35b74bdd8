/*
 * Turns a tap on a comment into a reply input layer. Invoking the handler builds a layer aimed at
 * the tapped comment and appends it to the shared pageOverlay list. Any reply submitted from that
 * layer is passed back to the CommentOverlay within the given scope.
 */
package com.netease.lottery.community.details

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.netease.lottery.compose.ComposableContent
import com.netease.lottery.model.CommentItemModel
import kotlinx.coroutines.CoroutineScope

class CommentClickHandler(
    private val context: Context,
    private val overlay: CommentOverlay,
    private val model: CommentItemModel,
    private val scope: CoroutineScope,
    private val pageOverlay: SnapshotStateList<ComposableContent>,
) : () -> Unit {

    override fun invoke() {
        // Only replyId and replyName come from the tapped comment. Topic, root, tips and pageEvent
        // come from the overlay, so every comment in one overlay shares them.
        val layer = OverlayFactory.create(
            context = context,
            topicId = overlay.topicId,
            rootId = overlay.rootId,
            replyId = model.commentId,
            replyName = model.userInfo?.nickname,
            commentTips = overlay.commentTips,
            pageEvent = overlay.pageEvent
        ) {
            // The callback passes the newly created comment to the overlay together with the
            // handler's scope.
            overlay.onNewCommentOf(scope, it)
        }

        // create can return null; in that case nothing is added and the tap has no visible effect.
        if (layer != null) {
            pageOverlay.add(layer)
        }
    }
}
