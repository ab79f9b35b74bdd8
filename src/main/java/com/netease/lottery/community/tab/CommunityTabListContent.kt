/*
 * Emits the community tab list into a LazyListScope: an optional weekly rank header, an optional
 * follow section, a filter row or spacer, the topic rows, then a load-more footer. Topic rows
 * write edited models back into the state's topicList by index.
 */
package com.netease.lottery.community.tab

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netease.lottery.compose.refreshlayout.LoadMore

internal class CommunityTabListContent(private val pageState: CommunityTabListPageVM.ListState, private val pageEvent: CommunityTabListRefreshCallback) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = scope.run {
        // The header is added only when at least one of the three weekly rank lists is non-null
        // and non-empty.
        pageState.model?.takeIf { it.weekRewardRankList.isNullOrEmpty().not().or(it.weekActivityRankList.isNullOrEmpty().not()).or(it.weekNewStarRankList.isNullOrEmpty().not()) }?.let { head ->
            item(key = "RankList") {
                RankList(head)
            }
        }
        pageState.model?.followList?.let { followItem ->
            item(key = "CommunityFollowItem") {
                CommunityFollowItem(followNum = pageState.model?.followNum, list = followItem)
            }
        }
        item(key = "FilterItem") {
            // 仅类型 "3" 显示筛选栏，其余类型只留 8dp 间距
            if (pageState.type == "3") {
                FilterItem(pageState = pageState, pageEvent = pageEvent)
            } else {
                Box(Modifier.height(8.dp))
            }
        }
        // Keys pair the index with typeCombineId, so a repeated id still yields unique keys;
        // contentType groups rows by type, image presence and link count.
        items(key = { "TopicListItem_${it}_${pageState.topicList[it].typeCombineId}" }, contentType = {
            pageState.topicList[it].let { item -> "TopicListItem_${item.typeId}_${item.topic?.img == null}_${item.link?.size}" }
        }, count = pageState.topicList.size) {
            TopicListItem(item = pageState.topicList[it], prev = pageState.topicList.getOrNull(it - 1), next = pageState.topicList.getOrNull(it + 1), pageState = pageState, pageEvent = pageEvent, onItemChange = { newModel ->
                pageState.topicList[it] = newModel
            })
        }
        item(key = "LoadMore") {
            // The footer shows the load-more status and is given the callback's scrollToTop.
            LoadMore(pageState.loadMoreStatus, pageEvent::scrollToTop)
        }
    }
}
