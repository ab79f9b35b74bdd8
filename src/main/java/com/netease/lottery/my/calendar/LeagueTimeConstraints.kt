/*
 * Aligns an item vertically with the league item and places it between the league's end and 6 dp
 * before the time item's start.
 */
package com.netease.lottery.my.calendar

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class LeagueTimeConstraints(
    private val vLeague: ConstrainedLayoutReference,
    private val vTime: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(time_constraints: ConstrainScope) {
        with(time_constraints) {
            top.linkTo(vLeague.top)
            bottom.linkTo(vLeague.bottom)
            start.linkTo(vLeague.end)
            // Width is not set to fill, so the item keeps its size and centers in that gap.
            end.linkTo(vTime.start, margin = 6.dp)
        }
    }
}
