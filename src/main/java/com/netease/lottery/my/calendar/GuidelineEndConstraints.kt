/*
 * Centers an item vertically in the parent and pins its end edge to a vertical guideline; the
 * start edge is free, so the item extends toward the start.
 */
package com.netease.lottery.my.calendar

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class GuidelineEndConstraints(
    private val guideLine: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(guideline_end_constraints: ConstrainScope) {
        with(guideline_end_constraints) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(guideLine)
        }
    }
}
