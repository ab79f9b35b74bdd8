/*
 * Handles a newly posted comment: logs it and raises the topic's comment count. Unless more pages
 * remain and the current user differs from pageState.userInfo, it then inserts the comment into
 * positionList or commentList and launches pageEvent.onLikeComment for its id.
 */
package com.netease.lottery.community.details

import com.netease.lottery.community.CommunityTracker
import com.netease.lottery.community.details.CommunityDetailsPageVM.CommunityDetailsState
import com.netease.lottery.manager.UserManager
import com.netease.lottery.model.CommentItemModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 触发新评论
 *
 * @property pageState 页面的唯一状态
 * @property scope 协程域
 * @property pageEvent 评论列表事件
 */
class NewCommentHandler(
    private val pageState: CommunityDetailsState,
    private val scope: CoroutineScope,
    private val pageEvent: CommentListCallback
) : (CommentItemModel?) -> Unit {

    override fun invoke(model: CommentItemModel?) {
        // A null model is dropped before anything else, so it produces no tracking and no count
        // change.
        if (model == null) return

        //评论上报打点
        CommunityTracker.sendComment("comment_list", false, model.commentId)
        //增加评论计数
        pageState.topicInfo =
            pageState.topicInfo?.copy(commentNum = (pageState.topicInfo?.commentNum ?: 0) + 1)
        //还有更多数据且当前用户与userInfo不一致时不插入
        if (
            pageState.hasMore &&
            UserManager.getUser()?.userId.toString() != pageState.userInfo?.userId
        ) return
        //按评论类型插入新评论
        if (pageState.commentType == "1") {
            // Type "1" appends to the end; otherwise the comment goes to the top, into
            // positionList while no insert list exists yet, else into commentList.
            pageState.positionList.add(model)
        } else {
            if (pageState.commentList.isEmpty()) {
                pageState.positionList.add(0, model)
            } else {
                pageState.commentList.add(0, model) //写入插入列表的顶部
            }
        }
        scope.launch {
            pageEvent.onLikeComment(model.commentId.orEmpty())
        }
    }
}
