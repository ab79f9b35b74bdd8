/*
 * Renders one pager tab by showing a list page for that tab's entry.
 */
package com.netease.lottery.community.tab

import androidx.compose.runtime.Composable

/**
 * TabItem的内容
 */
class CommunityTabItemContent(
    private val pageState: CommunityTabVM.PageState
) {

    @Composable
    operator fun invoke(index: Int) {
        // An index past the end of pagerList, or a null id, renders nothing.
        pageState.pagerList.getOrNull(index)?.id?.let { id ->
            CommunityTabListPage(
                type = id,
                index = index,
                parentPageState = pageState
            )
        }
    }
}
