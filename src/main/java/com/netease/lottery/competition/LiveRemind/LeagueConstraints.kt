/*
 * Places a composable right after the vLeague reference's end edge, with its top and bottom linked
 * to vLeague's top and bottom so both line up vertically.
 */
package com.netease.lottery.competition.LiveRemind

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class LeagueConstraints(private val vLeague: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(vLeague.top, 0.dp, 0.dp)
        scope.start.linkTo(vLeague.end, 0.dp, 0.dp)
        scope.bottom.linkTo(vLeague.bottom, 0.dp, 0.dp)
    }
}
