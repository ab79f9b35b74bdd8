/*
 * Opens one comment's detail view: logs the open with the comment id, then appends a
 * CommentOverlay to the shared snapshot overlay list, so composables reading that list see the new
 * entry.
 */
package com.netease.lottery.community.details

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.netease.lottery.community.CommunityTracker
import com.netease.lottery.compose.ComposableContent
import com.netease.lottery.model.CommentItemModel

internal class OpenCommentDetailAction(private val model: CommentItemModel,
                                       private val pageOverlay: SnapshotStateList<ComposableContent>,
                                       private val pageState: CommunityDetailsPageVM.CommunityDetailsState,
                                       private val pageEvent: CommentListCallback) : Function0<Unit> {

    override fun invoke() {
        CommunityTracker.openCommentDetail(model.commentId)
        // A null commentId is passed on as an empty string; the topic id, comment tips and
        // callback come from the shared page state.
        pageOverlay.add(CommentOverlay(pageState.topicId, model.commentId ?: "", commentTips = pageState.commentTips, pageEvent = pageEvent))
    }

}
