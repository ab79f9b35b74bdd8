/*
 * Centers an item vertically in the parent and pins its start edge to a vertical guideline; the
 * end edge is free, so the item extends toward the end.
 */
package com.netease.lottery.my.calendar

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class GuidelineStartConstraints(
    private val guideLine: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(guideline_start_constraints: ConstrainScope) {
        with(guideline_start_constraints) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(guideLine)
        }
    }
}
