/*
 * Places an item below the league item and stretches it down to the parent bottom.
 */
package com.netease.lottery.my.calendar

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class LeagueFillConstraints(
    private val vLeague: ConstrainedLayoutReference,
    private val vTime: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(league_fill_parent_constraints: ConstrainScope) {
        with(league_fill_parent_constraints) {
            // Width fills from the parent start to 2 dp before the time item's start, so this
            // item's end edge moves with the time item.
            width = Dimension.fillToConstraints
            top.linkTo(vLeague.bottom)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(vTime.start, margin = 2.dp)
        }
    }
}
