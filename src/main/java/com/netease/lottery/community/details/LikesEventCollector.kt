package com.netease.lottery.community.details

import kotlinx.coroutines.flow.FlowCollector

/**
 * 点赞事件收集器（用于二级页面）💗
 *
 * 【类型说明】
 * - emit: FlowCollector 的泛型参数类型 CommentLikesEvent
 * - overlay: CommentOverlay - 评论覆盖层
 *
 * 【设计目的】
 * - 接收点赞事件流
 * - 更新父评论的点赞状态
 * - 更新 replyList 中对应评论的点赞状态
 * - 更新 positionCommentList 中对应评论的点赞状态
 *
 * 【使用场景】
 * - CommentOverlay 收集点赞事件流时使用
 */
class LikesEventCollector(
    private val overlay: CommentOverlay  // 评论覆盖层
) : FlowCollector<CommentLikesEvent> {

    /**
     * 收集点赞事件 💗
     *
     * @param value 点赞事件
     */
    override suspend fun emit(value: CommentLikesEvent) {
        // ==================== 更新父评论的点赞状态 ====================
        overlay.pageState.fatherComment?.let {
            // 判断是否是当前评论（通过 commentId 判断）
            if (it.commentId == value.commentId) {
                // Only a parent with the same commentId changes. A null voteNum counts as 0, so a
                // like on 5 gives 6 and an unlike gives 4. The object is replaced with a copy
                // rather than edited in place.
                overlay.pageState.fatherComment = it.copy(
                    voteNum = (it.voteNum ?: 0) + (if (value.isLike) 1 else -1),
                    voteStatus = value.isLike
                )
            }
        }

        // ==================== 更新 replyList ====================
        // 遍历评论列表，更新对应的点赞状态
        CommentLikeManager.updateCommentLikes(overlay.pageState.replyList, value)

        // ==================== 更新 positionCommentList ====================
        CommentLikeManager.updateCommentLikes(overlay.pageState.positionCommentList, value)
    }
}
