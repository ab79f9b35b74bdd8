/*
 * Turns a match into a no-argument click handler that forwards its matchInfoId to onMatchClick
 * when invoked.
 */
package com.netease.lottery.expert.live.live_detail

import com.netease.lottery.model.MatchModel

class MatchClickAction(
    private val onMatchClick: (matchInfoId: Long) -> Unit,
    private val match: MatchModel
) : () -> Unit {
    override fun invoke() {
        onMatchClick(match.matchInfoId)
    }
}
