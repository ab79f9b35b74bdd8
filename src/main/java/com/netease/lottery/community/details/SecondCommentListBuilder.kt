/*
 * Turns the overlay's second-level page state into LazyColumn entries, in a fixed order: the
 * optional father comment, an "all replies" header, the replyList rows with an optional
 * insert-load-more row, then the positionCommentList rows with a load-more row. The builder only
 * reads pageState and starts work. Taps on positionCommentList cards build a reply overlay through
 * OverlayFactory and push it onto pageOverlay. Load-more taps launch overlay.loadMoreOf in the
 * given scope.
 */
package com.netease.lottery.community.details

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.netease.lottery.compose.ComposableContent
import com.netease.lottery.compose.LoadMoreStatus
import com.netease.lottery.compose.refreshlayout.LoadMore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 次级评论列表构建器 💬
 *
 * 【类型说明】
 * - pageState: PageState2 - 二级页面状态（评论列表、加载状态）
 * - context: Context - Android上下文（点击评论时创建回复覆盖层）
 * - overlay: CommentOverlay - 评论覆盖层
 * - scope: CoroutineScope - 协程作用域
 * - pageOverlay: SnapshotStateList<ComposableContent> - 覆盖层列表
 *
 * 【显示结构】
 * 1️⃣ 父评论信息（fatherComment，可选）
 *
 * 2️⃣ "全部回复"分组（positionCommentList 不为空时）
 *
 * 3️⃣ replyList 的评论项
 *    - 之后在 insertLoadStatus 不为 NoData 时显示插入加载更多
 *
 * 4️⃣ positionCommentList 的评论项
 *    - 之后显示加载更多（moreLoadStatus）
 */
class SecondCommentListBuilder(
    private val pageState: CommentOverlay.PageState2,  // 二级页面状态
    private val context: Context,                      // Android上下文
    private val overlay: CommentOverlay,               // 评论覆盖层
    private val scope: CoroutineScope,                 // 协程作用域
    private val pageOverlay: SnapshotStateList<ComposableContent>  // 覆盖层列表
) : (LazyListScope) -> Unit {

    /**
     * 构建二级评论列表 📝
     *
     * @param lazyColumn LazyColumn的作用域
     */
    override fun invoke(lazyColumn: LazyListScope) {
        // ==================== 1️⃣ 显示父评论信息 ====================
        pageState.fatherComment?.let {
            // The fixed key keeps the father comment's item identity stable across recompositions,
            // so it is not confused with the comment rows that follow.
            lazyColumn.item(key = "fatherCommentInfo") {
                FatherCommentSection(it)
            }
        }

        // ==================== 2️⃣ 显示"全部回复"分组 ====================
        if (pageState.positionCommentList.isNotEmpty()) {
            // The header depends only on positionCommentList. It can appear even when replyList is
            // empty, and it is absent when only replyList has items.
            lazyColumn.item(key = "AllReply") {
                AllReplySection(pageState)
            }
        }

        // ==================== 3️⃣ 显示 replyList 及插入加载更多 ====================
        pageState.replyList.takeIf { it.isNotEmpty() }?.let { replyList ->
            
            lazyColumn.items(
                count = replyList.size,
                key = { index -> ItemKeySelector(index, replyList[index]) },
                contentType = { "CommentItem" }
            ) {
                // The model is read by index inside the item lambda, so the row shows whatever
                // replyList holds at that index when the item is composed.
                val model = replyList[it]
                // The last reply hides its divider. For example, with three replies, indices 0 and
                // 1 show a divider and index 2 does not.
                CommentItem(
                    model = model,
                    isShowDivider = it != replyList.size - 1,
                    module = "comment_detail",
                    onCardClick = CommentClickHandler(context, overlay, model, scope, pageOverlay)
                )
            }

            // 显示插入加载更多
            if (pageState.insertLoadStatus != LoadMoreStatus.NoData) {
                // This row sits inside the replyList branch. It appears only when replyList is
                // non-empty and insertLoadStatus is anything other than NoData.
                lazyColumn.item(key = "InsertLoadMore") {
                    InsertLoadMoreSection(overlay, scope, pageState)
                }
            }
        }

        // ==================== 4️⃣ 显示 positionCommentList 及加载更多 ====================
        pageState.positionCommentList.takeIf { it.isNotEmpty() }?.let { commentList ->
            
            lazyColumn.items(
                count = commentList.size,
                key = { index -> ReplyKeySelector(index, commentList[index]) },
                contentType = { "CommentItem" }
            ) {
                val model = commentList[it]
                // The divider check uses pageState.positionCommentList.size instead of the
                // captured commentList. Both refer to the same list here, so the last row again
                // hides its divider.
                CommentItem(
                    model = model,
                    isShowDivider = it != pageState.positionCommentList.size - 1,  // 最后一个不显示分隔线
                    module = "comment_detail",
                    onCardClick = {
                        // ==================== 回复该评论 ====================
                        OverlayFactory.create(
                            context,
                            topicId = overlay.topicId,
                            rootId = overlay.rootId,
                            replyId = model.commentId,
                            replyName = model.userInfo?.nickname,
                            commentTips = overlay.commentTips,
                            pageEvent = overlay.pageEvent,
                            onNewComment = {
                                overlay.onNewCommentOf(scope, it)
                            }
                        ).also {
                            // OverlayFactory.create may return null. In that case return@also
                            // leaves the lambda, and nothing is added to pageOverlay.
                            pageOverlay.add(it ?: return@also)
                        }
                    }
                )
            }

            // 显示加载更多
            lazyColumn.item(key = "LoadMore") {
                // This row is built only when positionCommentList is non-empty. The tap launches
                // the suspend loadMoreOf in scope, so the click handler returns immediately.
                LoadMore(pageState.moreLoadStatus) {
                    scope.launch { overlay.loadMoreOf() }
                }
            }
        }
    }
}
