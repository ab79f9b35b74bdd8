/*
 * Builds a constraint lambda that places an element 10dp below the given divider and 10dp above
 * the parent's bottom.
 */
package com.netease.lottery.my.my_profile

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * 约束在分隔线下方，横向填满父布局
 */
@Suppress("FunctionName")
internal fun ConstrainBelowDivider(vDiv: ConstrainedLayoutReference): ConstrainScope.() -> Unit {
    return {
        // The width must be fillToConstraints so that the start and end links stretch the element
        // to the parent width minus 15dp on each side.
        width = Dimension.fillToConstraints
        start.linkTo(parent.start, margin = 15.dp)
        end.linkTo(parent.end, margin = 15.dp)
        top.linkTo(vDiv.bottom, margin = 10.dp)
        bottom.linkTo(parent.bottom, margin = 10.dp)
    }
}
