/*
 * Centres the element vertically on the match-time reference and places it horizontally between
 * that reference's end and the background's end.
 */
package com.netease.lottery.competition.LiveRemind

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 比赛时间/比分
 */
private class MatchTimeConstraints(
    private val vMatchTime: ConstrainedLayoutReference,
    private val vBG: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(matchTime: ConstrainScope) {
        matchTime.apply {
            linkTo(vMatchTime.top, vMatchTime.bottom)
            // A bias of 0.45 leaves 45% of the free space on the start side, just before the
            // middle.
            linkTo(vMatchTime.end, vBG.end, bias = 0.45f)
        }
    }
}
