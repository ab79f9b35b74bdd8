/*
 * Places an item after the vertical divider, up to the parent end, centered vertically; with no
 * fill width it keeps its own size and centers in that gap.
 */
package com.netease.lottery.my.calendar

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DividerEndConstraints(
    private val vDivider: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(divider_end_constraints: ConstrainScope) {
        with(divider_end_constraints) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(vDivider.end)
            end.linkTo(parent.end)
        }
    }
}
