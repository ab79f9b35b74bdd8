/*
 * Pins a composable to all four edges of its parent, so it covers the whole parent area.
 */
package com.netease.lottery.community.details

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object FillParentConstraints2 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        linkTo(parent.top, parent.bottom)
        linkTo(parent.start, parent.end)
        // Dimension.fillToConstraints stretches it to the linked edges.
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }
}
