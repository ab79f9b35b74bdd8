/*
 * Constraint block that centres an element vertically in its parent and places its start edge at
 * the end edge of the given reference, so the element sits just after it.
 */
package com.netease.lottery.competition.database_page.search

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BasketballTabConstraint(
    private val vFootBallCounts: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(vFootBallCounts.end)
        }
    }
}
