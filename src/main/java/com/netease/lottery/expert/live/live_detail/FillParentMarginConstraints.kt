/*
 * Constraint block like FillParentConstraints but inset by 9dp on every side, so the composable
 * fills its parent less 18dp in each axis.
 */
package com.netease.lottery.expert.live.live_detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object FillParentMarginConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top, margin = 9.dp)
            start.linkTo(parent.start, margin = 9.dp)
            end.linkTo(parent.end, margin = 9.dp)
            bottom.linkTo(parent.bottom, margin = 9.dp)
            // The size comes from the links, so a parent 100dp wide gives a width of 82dp.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
