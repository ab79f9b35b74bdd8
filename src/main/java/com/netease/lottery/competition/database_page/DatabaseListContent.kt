/*
 * Fills a lazy list for the database page. It adds a today's-match card item only when page data
 * exists and its today list is non-empty. It always adds one section item afterwards. The click
 * callback and dirty value are handed to both items.
 */
package com.netease.lottery.competition.database_page

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import com.netease.lottery.model.Competition
import kotlinx.coroutines.CoroutineScope

class DatabaseListContent(
    private val pageState: DatabaseListPageVM.PageState,
    private val onCompetitionClick: (Competition?, String) -> Unit,
    private val dirty: Int,
    private val scope: CoroutineScope,
    private val parentListState: LazyListState
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val mData = pageState.mData
        if (mData != null) {
            // takeIf turns an empty list into null, so a null or empty today list adds no item and
            // the section item becomes first.
            mData.todayCompetitionList?.takeIf { it.isNotEmpty() }?.let { todayMatchList ->
                lazyListScope.item {
                    TodayMatchCardList(todayMatchList = todayMatchList, onCompetitionClick = onCompetitionClick, dirty = dirty)
                }
            }
        }
        lazyListScope.item {
            PageSectionItem(
                pageState,
                onCompetitionClick,
                dirty,
                scope,
                parentListState
            )
        }
    }
}
