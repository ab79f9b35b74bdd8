/*
 * Places the home score just before the start of the score reference, matching its top and bottom
 * so the two scores share one row.
 */
package com.netease.lottery.competition.LiveRemind

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 主队比分
 */
private class HomeScoreLeftConstraints(private val vScore: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(homeScore: ConstrainScope) {
        homeScore.apply {

            top.linkTo(vScore.top)
            end.linkTo(vScore.start)
            bottom.linkTo(vScore.bottom)
        }
    }
}
