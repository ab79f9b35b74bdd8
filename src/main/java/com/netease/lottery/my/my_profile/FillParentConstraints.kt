/*
 * Singleton constraint block that stretches an element over the whole parent on both axes.
 */
package com.netease.lottery.my.my_profile

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object FillParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            // The top is the only inset edge, 18dp below the parent's top.
            top.linkTo(parent.top, margin = 18.dp)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
