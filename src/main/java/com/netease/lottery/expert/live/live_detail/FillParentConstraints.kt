/*
 * Constraint block that stretches a composable over its whole parent by linking all four edges to
 * the parent's edges with no margin.
 */
package com.netease.lottery.expert.live.live_detail

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object FillParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            // The size follows those links.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
