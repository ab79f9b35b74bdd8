package com.netease.lottery.community.tab

import androidx.compose.runtime.Composable

/**
 * TabItem的内容
 */
class CommunityTabItemContent(
    private val pageState: CommunityTabVM.PageState
) : @Composable ((Int) -> Unit) {

    @Composable
    override fun invoke(index: Int) {
        // An index past the end of pagerList, or a page with a null id, renders nothing.
        pageState.pagerList.getOrNull(index)?.id?.let { id ->
            communityTabListPage(
                channelId = id,
                index = index,
                pageState = pageState
            )
        }
    }
}
