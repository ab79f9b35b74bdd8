/*
 * Places a composable against the background reference's end edge, for use as a ConstraintLayout
 * constrain block.
 */
package com.netease.lottery.competition.LiveRemind

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BtnConstraints(private val vBG: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Keeps a 25 dp margin from the background's end; the 0 dp applies when the background is
        // gone.
        scope.end.linkTo(vBG.end, 25.dp, 0.dp)
        // Vertically centered on the background
        scope.linkTo(vBG.top, vBG.bottom)
    }
}
