/*
 * Constraint block that centres an element vertically in its parent and places its end edge at the
 * start edge of the given reference, so the element sits just before it.
 */
package com.netease.lottery.competition.database_page.search

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class FootballTabConstraint(
    private val vBasketBallCounts: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(vBasketBallCounts.start)
        }
    }
}
