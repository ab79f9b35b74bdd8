/*
 * Positions a composable in a ConstraintLayout 4dp below the area reference, aligned to its start
 * edge and reaching to 10dp before the parent's end.
 */
package com.netease.lottery.community.details

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class AreaConstraints(
    private val vArea: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(anchor = vArea.bottom, margin = 4.dp)
            start.linkTo(anchor = vArea.start)
            end.linkTo(anchor = parent.end, margin = 10.dp)
            // fillToConstraints makes the width span from the area's start to that end margin
            // rather than follow its content.
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
        }
    }
}
