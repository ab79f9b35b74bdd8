package com.netease.lottery.competition.database_page

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.netease.lottery.model.Competition

private class CompetitionListSection(
    private val list: List<Competition>,
    private val onCompetitionClick: (Competition, String) -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // The item scope is unused. The list and callback pass straight through to TodayMatch.
        TodayMatch(list, onCompetitionClick)
    }
}
