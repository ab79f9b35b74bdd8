/*
 * Places an item between the vertical divider and the score item, centered vertically in the
 * parent.
 */
package com.netease.lottery.my.calendar

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class DividerScoreConstraints(
    private val vDivider: ConstrainedLayoutReference,
    private val vScore: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(divider_score_constraints: ConstrainScope) {
        with(divider_score_constraints) {
            // fillToConstraints makes the width equal the space from the divider's end to the
            // score's start, so a wider score leaves less room here.
            width = Dimension.fillToConstraints
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(vDivider.end)
            end.linkTo(vScore.start)
        }
    }
}
