/*
 * Positions a text block 12dp below title, stretching from the parent's start to 6dp before icon2.
 */
package com.netease.lottery.expert.live.live_detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class TextConstraints(
    private val icon2: ConstrainedLayoutReference,
    private val title: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Width equals the gap from the parent's start to icon2.start minus 6dp, so long text
        // wraps instead of overlapping icon2.
        scope.width = Dimension.fillToConstraints
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(icon2.start, margin = 6.dp)
        scope.top.linkTo(title.bottom, margin = 12.dp)
    }
}
