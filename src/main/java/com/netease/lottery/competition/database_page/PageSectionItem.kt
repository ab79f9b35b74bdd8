/*
 * Fills one parent list item with the league list for a page state, passing the parent height
 * stored in that state. Tapping a country launches a coroutine in the given scope, because
 * scrollToItem suspends. That coroutine jumps the parent list, without animation, to its item at
 * index 1. Competition clicks are forwarded unchanged.
 */
package com.netease.lottery.competition.database_page

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

import com.netease.lottery.model.Competition

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class PageSectionItem(
    private val pageState: DatabaseListPageVM.PageState,
    private val onCompetitionClick: (Competition, String) -> Unit,
    private val scope: CoroutineScope,
    private val parentListState: LazyListState
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        LeagueList(
            pageState = pageState,
            parentHeight = pageState.parentHeight.value,
            onCountryClick = {
                scope.launch {
                    //父列表，滚动到第二项（即：吸顶项）
                    parentListState.scrollToItem(1)
                }
            },
            onCompetitionClick = onCompetitionClick
        )
    }
}
