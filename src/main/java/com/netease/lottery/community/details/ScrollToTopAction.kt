/*
 * Launches a coroutine in scope that jumps pageState.listState to index 1 without animation; in
 * the list ListContentBuilder emits, that is the first item after the DetailsItem post.
 */
package com.netease.lottery.community.details

import com.netease.lottery.community.details.CommunityDetailsPageVM.CommunityDetailsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 置顶动作：滚动到索引为1的条目
 *
 * @property scope 协程域
 * @property pageState 页面的唯一状态
 */
class ScrollToTopAction(
    private val scope: CoroutineScope,
    private val pageState: CommunityDetailsState
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            pageState.listState.scrollToItem(1)
        }
    }
}
