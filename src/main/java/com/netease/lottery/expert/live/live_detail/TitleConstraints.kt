/*
 * Places title 2dp below icon1 and horizontally between icon1's end and a point 6dp before icon2's
 * start.
 */
package com.netease.lottery.expert.live.live_detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class TitleConstraints(
    private val icon1: ConstrainedLayoutReference,
    private val icon2: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // fillToConstraints sizes the width to that gap; for example, with icon1 ending at 24dp
        // and icon2 starting at 300dp, title is 270dp wide.
        scope.width = Dimension.fillToConstraints
        scope.top.linkTo(icon1.bottom, margin = 2.dp)
        scope.start.linkTo(icon1.end)
        scope.end.linkTo(icon2.start, margin = 6.dp)
    }
}
