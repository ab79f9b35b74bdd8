/*
 * Places the away score just past the end of the score reference, sharing its top and bottom so
 * both sit on one line.
 */
package com.netease.lottery.competition.LiveRemind

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 客队比分
 */
private class AwayScoreRightConstraints(private val vScore: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(awayScore: ConstrainScope) {
        awayScore.apply {
            top.linkTo(vScore.top)
            start.linkTo(vScore.end)
            bottom.linkTo(vScore.bottom)
        }
    }
}
