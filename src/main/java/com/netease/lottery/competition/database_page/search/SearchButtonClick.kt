/*
 * Search button handler: records a tracking event, then passes the search field's current text to
 * the search callback.
 */
package com.netease.lottery.competition.database_page.search

import androidx.compose.runtime.MutableState

/**
 * 搜索按钮点击事件类
 */
class SearchButtonClick(
    private val onSearch: (String) -> Unit,
    private val searchText: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        SearchTracker.trackClickRetry()
        onSearch(searchText.value)
    }
}
