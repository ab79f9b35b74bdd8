/*
 * Picks which sport's search results to list for a tab index: index 0 reads the football result,
 * and any other index reads the basketball result from the page state. That list goes to ListPage
 * with the click callback. Reading the state values here makes the list recompose when the results
 * change.
 */
package com.netease.lottery.competition.database_page.search

import androidx.compose.runtime.Composable

class LeagueResultsContent(
    private val mPageState: LeagueSearchVM.PageState,
    private val onLeagueItemClick: (category: Int?, leagueId: Int?) -> Unit
) : @Composable (Int) -> Unit {

    @Composable
    override fun invoke(index: Int) {
        val mSearchResultList = if (index == 0) {
            mPageState.mFootballSearchResult.value?.result
        } else {
            mPageState.mBasketballSearchResult.value?.result
        }

        ListPage(
            mSearchResultList,
            onLeagueItemClick
        )
    }
}
