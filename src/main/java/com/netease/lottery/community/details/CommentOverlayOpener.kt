/*
 * Opens a comment detail overlay: it logs the open, builds a CommentOverlay rooted at this comment
 * using the page's topic and tips, and appends it to the shared overlay list.
 */
package com.netease.lottery.community.details

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.netease.lottery.community.CommunityTracker
import com.netease.lottery.compose.ComposableContent
import com.netease.lottery.model.CommentItemModel

class CommentOverlayOpener(
    private val model: CommentItemModel,
    private val pageOverlay: SnapshotStateList<ComposableContent>,
    private val pageState: CommunityDetailsPageVM.CommunityDetailsState,
    private val pageEvent: CommentListCallback,
) : Function0<Unit> {
    override fun invoke() {
        CommunityTracker.openCommentDetail(model.commentId)
        // A missing comment id becomes an empty root id instead of throwing.
        val overlay = CommentOverlay(
            topicId = pageState.topicId,
            rootId = model.commentId ?: "",
            commentTips = pageState.commentTips,
            pageEvent = pageEvent
        )
        pageOverlay.add(overlay)
    }
}
