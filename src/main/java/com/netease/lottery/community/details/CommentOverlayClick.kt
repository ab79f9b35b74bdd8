/*
 * Pushes the second-level comment view for one comment: on invoke it logs the open event, then
 * appends a CommentOverlay built from this comment's id and the page's topicId and commentTips to
 * pageOverlay, the overlay stack that ListContentBuilder also hands to list rows.
 */
package com.netease.lottery.community.details

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.netease.lottery.community.CommunityTracker
import com.netease.lottery.compose.ComposableContent
import com.netease.lottery.model.CommentItemModel

/**
 * 跳转二级评论页面
 *
 * @property model 评论数据源
 * @property pageOverlay 二级评论界面
 * @property pageState 页面的唯一状态
 * @property pageEvent 事件处理
 */
class CommentOverlayClick(
    private val model: CommentItemModel,
    private val pageOverlay: SnapshotStateList<ComposableContent>,
    private val pageState: CommunityDetailsPageVM.CommunityDetailsState,
    private val pageEvent: CommentListCallback
) : () -> Unit {

    override fun invoke() {
        CommunityTracker.openCommentDetail(model.commentId)
        // A null commentId becomes an empty rootId for the overlay, while the tracker call above
        // still receives the raw nullable id.
        pageOverlay.add(
            CommentOverlay(
                topicId = pageState.topicId,
                rootId = model.commentId ?: "",
                commentTips = pageState.commentTips,
                pageEvent = pageEvent
            )
        )
    }
}
