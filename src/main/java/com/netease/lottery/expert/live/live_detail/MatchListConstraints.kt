/*
 * Lays out the match list 10dp below matchTitle, spanning the parent's width and ending 27dp above
 * the parent's bottom.
 */
package com.netease.lottery.expert.live.live_detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class MatchListConstraints(
    private val matchTitle: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // fillToConstraints sizes the width to the span between the start and end links, which
        // here is the full parent width, rather than to the content width.
        scope.width = Dimension.fillToConstraints
        scope.top.linkTo(matchTitle.bottom, margin = 10.dp)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom, margin = 27.dp)
    }
}
