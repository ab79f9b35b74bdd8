/*
 * Places content below the time barrier: 5dp under the barrier, with its start aligned to the
 * title's start, 16dp from the parent's end and 10dp above the parent's bottom.
 */
package com.netease.lottery.community.tab

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/**
 * 时间下方内容的布局约束
 */
internal class TimeConstraints(
    private val vTimeBarrier: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val vTitle: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(vTimeBarrier, margin = 5.dp)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom, margin = 10.dp)
        constrainAs.start.linkTo(vTitle.start)
        constrainAs.end.linkTo(constrainAs.parent.end, margin = 16.dp)
        // The width fills the span from the title's start to the end margin, while the height only
        // wraps the content and does not stretch to the bottom link.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.wrapContent
    }
}
