/*
 * Renders the load-more footer of the comment list, whose state comes from
 * pageState.commentLoadStatus.
 */
package com.netease.lottery.my.my_profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.netease.lottery.compose.refreshlayout.LoadMore

/**
 * 发表评论 列表 item content
 */
internal class CommentListItemContent(
    private val pageState: MyProfileVM.UiState,
    private val clickEvent: MyProfileFragment.ClickEvents?,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The footer's action calls refreshTopics on the click handler, and does nothing when
        // clickEvent is null.
        LoadMore(pageState.commentLoadStatus, {
            clickEvent?.refreshTopics()
        })
    }
}
