/*
 * Places a fixed 19 by 21 dp element 18 dp in from the parent's end edge.
 */
package com.netease.lottery.community.tab

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object BadgeConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // The opposing top and bottom links centre it vertically in the parent.
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end, 18.dp)
            width = Dimension.value(19.dp)
            height = Dimension.value(21.dp)
        }
    }
}
