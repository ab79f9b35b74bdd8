/*
 * Jumps the list to its first item at zero offset, without animation.
 */
package com.netease.lottery.community.tab

/**
 * 页面恢复（onResume）时，滚动到顶部
 */
internal suspend fun resumeScrollToTop(pageState: CommunityTabListPageVM.ListState) {
    pageState.lazyListState.scrollToItem(0, 0)
}
