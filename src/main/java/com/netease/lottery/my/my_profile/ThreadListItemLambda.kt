/*
 * Renders one thread row by its index and skips null entries.
 */
package com.netease.lottery.my.my_profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.netease.lottery.model.TopicListModel

/**
 * 超话列表item
 */
class ThreadListItemLambda(
    private val items: List<TopicListModel?>,
    private val pageState: MyProfileVM.UiState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        items[index]?.let {
            // A divider follows every row except the last one in pageState.topicList; with an
            // empty list, size - 1 is -1, so no divider shows.
            CommunityMyProfileThreadItem(
                item = it,
                isShowDivider = index < pageState.topicList.size - 1
            )
        }
    }
}
