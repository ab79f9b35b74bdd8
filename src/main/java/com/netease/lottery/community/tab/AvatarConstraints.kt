/*
 * Pins a fixed 28 by 28 dp element 18 dp in from the parent's start edge.
 */
package com.netease.lottery.community.tab

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object AvatarConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Linking both top and bottom to the parent centres it vertically.
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start, 18.dp)
            width = Dimension.value(28.dp)
            height = Dimension.value(28.dp)
        }
    }
}
