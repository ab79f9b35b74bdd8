/*
 * Renders the load-more footer of the thread list, whose state comes from
 * pageState.topicLoadStatus.
 */
package com.netease.lottery.my.my_profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.netease.lottery.compose.refreshlayout.LoadMore

/**
 * 超话列表 item content
 */
internal class ThreadListItemContent(
    private val pageState: MyProfileVM.UiState,
    private val clickEvent: MyProfileFragment.ClickEvents?,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The footer's action asks for the next page through loadMoreTopics, and does nothing when
        // clickEvent is null.
        LoadMore(pageState.topicLoadStatus, {
            clickEvent?.loadMoreTopics()
        })
    }
}
