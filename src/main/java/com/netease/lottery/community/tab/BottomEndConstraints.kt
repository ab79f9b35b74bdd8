/*
 * Constraint block for an element fixed at 120x42 dp and anchored 50 dp above the parent's bottom
 * edge.
 */
package com.netease.lottery.community.tab

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class BottomEndConstraints(
    private val endPadding: State<Dp>
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            bottom.linkTo(parent.bottom, margin = 50.dp)
            // The end margin is taken from endPadding's current value each time this block runs.
            end.linkTo(parent.end, margin = endPadding.value)
            width = Dimension.value(120.dp)
            height = Dimension.value(42.dp)
        }
    }
}
