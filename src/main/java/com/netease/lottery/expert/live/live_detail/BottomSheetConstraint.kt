/*
 * Constraint block for the bottom sheet: full parent width, a fixed 332.dp height, pinned to the
 * parent's bottom edge.
 */
package com.netease.lottery.expert.live.live_detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object BottomSheetConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            // fillToConstraints lets the start and end links below set the width, so it stretches
            // edge to edge.
            width = Dimension.fillToConstraints
            height = Dimension.value(332.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
