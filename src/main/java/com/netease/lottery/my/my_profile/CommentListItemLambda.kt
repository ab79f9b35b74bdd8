/*
 * Renders one comment row by its index, skipping null entries, and tells the row whether a divider
 * should follow it.
 */
package com.netease.lottery.my.my_profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.netease.lottery.model.ForumUserCommentListVo

/**
 * 发表评论 列表item
 */
class CommentListItemLambda(
    private val items: List<ForumUserCommentListVo?>,
    private val pageState: MyProfileVM.UiState,
    private val clickEvent: MyProfileFragment.ClickEvents?,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        items[index]?.let {
            // A divider shows only when this row is not the last of pageState.commentList: with 3
            // comments, indices 0 and 1 get one and index 2 does not.
            CommentItemView(it, index < pageState.commentList.size - 1, clickEvent)
        }
    }
}
