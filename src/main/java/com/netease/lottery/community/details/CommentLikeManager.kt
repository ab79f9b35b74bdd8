/*
 * Sends comment like and unlike requests and publishes each successful result on likesEvents. List
 * holders apply those events with updateCommentLikes. likeComment sends logged-out users to login.
 * It uses the shared pendingCommentIds set to ignore repeat taps while a request for the same
 * comment is still running.
 */
package com.netease.lottery.community.details

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ApiBaseKt
import com.netease.lottery.model.CommentItemModel
import com.netease.lottery.network.requestFlow
import com.netease.lottery.util.UserUtil
import com.netease.lottery.util.collectInScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

object CommentLikeManager {
    /**
     * With no replay, only collectors subscribed at the moment an event is emitted receive it.
     */
    val likesEvents: MutableSharedFlow<CommentLikesEvent> = MutableSharedFlow()
    
    // 防止重复点击的锁集合
    val pendingCommentIds = HashSet<String>()

    // 更新列表中对应评论的点赞状态
    fun updateCommentLikes(commentList: SnapshotStateList<CommentItemModel>, event: CommentLikesEvent) {
        val index = commentList.indexOfFirst { it.commentId == event.commentId }
        // If no comment matches, indexOfFirst returns -1, getOrNull returns null and the list is
        // left unchanged.
        val existing = commentList.getOrNull(index) ?: return
        // For example, voteNum 5 with isLike true becomes 6, and a null count with isLike false
        // becomes -1.
        commentList[index] = existing.copy(
            voteStatus = event.isLike,
            voteNum = (existing.voteNum ?: 0) + if (event.isLike) 1 else -1,
        )
    }
    
    fun likeComment(context: Context, scope: CoroutineScope, commentId: String?, isLike: Boolean) {
        if (!UserUtil.isLogin()) {
            LoginActivity.LAUNCHER.launch(context)
            return
        }
        if (commentId.isNullOrEmpty()) return
        
        // 检查锁，如果已经在请求中，则忽略本次点击
        if (pendingCommentIds.contains(commentId)) {
            return
        }
        
        // 加锁
        pendingCommentIds.add(commentId)
        
        requestFlow { if (isLike) voteComment(commentId) else cancelVoteComment(commentId) }
            .collectInScope(scope, object: FlowCollector<ApiBaseKt<Any>> {
                override suspend fun emit(value: ApiBaseKt<Any>) {
                    // 无论成功失败，都释放锁
                    pendingCommentIds.remove(commentId)
                    
                    if (value.code != ErrorCodes.successCode) {
                        ToastHelper.showToast(value.message)
                        return
                    }
                    // Only successful requests reach this line, so a failed vote publishes no
                    // event.
                    likesEvents.emit(CommentLikesEvent(commentId, isLike))
                }
            })
    }
}
