/*
 * Positions an element inside the background reference using biases, so it sits off-centre instead
 * of in the middle.
 */
package com.netease.lottery.competition.LiveRemind

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class CenterOnBgConstraints(private val vBG: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {

            // A bias of 0.3 leaves 30% of the free horizontal space before the element and 70%
            // after, so it sits left of centre.
            linkTo(
                start = vBG.start,
                end = vBG.end,
                bias = 0.3f
            )
            // A bias of 0.6 puts the element a little below the vertical middle.
            linkTo(
                top = vBG.top,
                bottom = vBG.bottom,
                bias = 0.6f
            )
        }
    }
}
