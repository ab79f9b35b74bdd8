/*
 * Pins a composable 16 dp in from the background's start edge and 1 dp above its bottom edge,
 * without linking its top.
 */
package com.netease.lottery.competition.LiveRemind

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class IconConstraints(private val vBG: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(vBG.start, 16.dp, 0.dp)
        scope.bottom.linkTo(vBG.bottom, 1.dp, 0.dp)
    }
}
