/*
 * Centers a composable horizontally in its parent and gives it a fixed 56 by 56 dp size.
 */
package com.netease.lottery.community.details

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object FixedSizeConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        // A bias of 0.3 leaves 30% of the spare vertical space above it, so it sits above center.
        linkTo(parent.top, parent.bottom, bias = 0.3f)
        linkTo(parent.start, parent.end)
        width = Dimension.value(56.dp)
        height = Dimension.value(56.dp)
    }
}
