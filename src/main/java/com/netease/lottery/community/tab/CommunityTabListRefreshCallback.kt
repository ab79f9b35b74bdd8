/*
 * Forwards tab listener events to one list view model. onRefresh reloads page one. scrollToTop
 * logs the current topic count and then loads the next page.
 */
package com.netease.lottery.community.tab

import com.netease.lottery.community.CommunityTracker

class CommunityTabListRefreshCallback(
    val vm: CommunityTabListPageVM,
    val listState: CommunityTabListPageVM.ListState,
) : TabRefreshListener {
    override fun scrollToTop() {
        CommunityTracker.loadMoreThreadList(listState.topicList.size)
        vm.loadData(false)
    }

    override fun onRefresh() {
        vm.loadData(true)
    }
}
