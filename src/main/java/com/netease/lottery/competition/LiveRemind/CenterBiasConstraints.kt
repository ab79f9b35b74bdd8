/*
 * Positions a composable inside a background reference using biased centering, so it sits
 * off-centre toward the top and the start.
 */
package com.netease.lottery.competition.LiveRemind

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CenterBiasConstraints(private val vBG: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Bias 0.2: with 100 dp of free height, 20 dp lies above it.
        scope.linkTo(
            vBG.top, vBG.bottom,
            0.dp, 0.dp,
            0.dp, 0.dp,
            0.2f
        )
        // Bias 0.3: with 100 dp of free width, 30 dp lies before it.
        scope.linkTo(
            vBG.start, vBG.end,
            0.dp, 0.dp,
            0.dp, 0.dp,
            0.3f
        )
    }
}
