/*
 * Stretches the score row across the gap between the match time's end and the home score's start,
 * using the score reference's vertical span.
 */
package com.netease.lottery.competition.LiveRemind

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * 比分 Row
 */
private class ScoreRowConstraints(
    private val vScore: ConstrainedLayoutReference,
    private val vMatchTime: ConstrainedLayoutReference,
    private val vHomeScore: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scoreRow: ConstrainScope) {
        scoreRow.apply {

            top.linkTo(vScore.top)
            bottom.linkTo(vScore.bottom)
            // The 5dp and 10dp margins are taken out of the gap before the row is sized.
            linkTo(
                start = vMatchTime.end,
                end = vHomeScore.start,
                startMargin = 5.dp,
                endMargin = 10.dp,
                bias = 1f
            )
            // The row fills the constrained span; for example, a 100dp gap leaves 85dp of width.
            width = Dimension.fillToConstraints
        }
    }
}
