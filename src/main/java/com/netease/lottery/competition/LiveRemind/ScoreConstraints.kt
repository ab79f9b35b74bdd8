/*
 * Lays out a composable on vScore's row, stretched across the horizontal space between
 * vGuestScore's end and the parent's end.
 */
package com.netease.lottery.competition.LiveRemind

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ScoreConstraints(
    private val vScore: ConstrainedLayoutReference,
    private val vGuestScore: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Top and bottom follow vScore, so the composable is centered vertically on that row.
        scope.top.linkTo(
            vScore.top, 0.dp, 0.dp
        )
        scope.bottom.linkTo(
            vScore.bottom, 0.dp, 0.dp
        )
        // Spans from the guest score to the parent's end, pinned to the start (bias 0)
        scope.linkTo(
            vGuestScore.end,
            scope.parent.end,
            10.dp,
            30.dp,
            0.dp,
            0.dp,
            0f
        )
        // The width becomes the span between the anchors minus the margins: 200 dp between them
        // leaves 200 − 10 − 30 = 160 dp.
        scope.width = Dimension.fillToConstraints
    }
}
