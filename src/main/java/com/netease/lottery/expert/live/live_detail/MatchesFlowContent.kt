/*
 * Row content that emits one MatchItem per entry of model.matchList, each with a MatchClickAction
 * that carries that match; a null model or null list emits nothing.
 */
package com.netease.lottery.expert.live.live_detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.netease.lottery.model.SchemeDetailModel

class MatchesFlowContent(
    private val model: SchemeDetailModel?,
    private val onMatchClick: (matchInfoId: Long) -> Unit,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        model?.matchList?.forEach { match ->
            MatchItem(match, MatchClickAction(onMatchClick, match))
        }
    }
}
