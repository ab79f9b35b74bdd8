/*
 * Places content 8dp below the label barrier, starting at the title's start edge and ending 10dp
 * before the parent's end.
 */
package com.netease.lottery.community.tab

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/**
 * 标签栏下方内容的布局约束
 */
internal class TitleConstraints(
    private val vLabelLayoutBarrier: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val vTitle: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // No bottom link is set, so the vertical position comes from the barrier alone. The height
        // wraps the content and the width fills the horizontal span.
        constrainAs.top.linkTo(vLabelLayoutBarrier, margin = 8.dp)
        constrainAs.start.linkTo(vTitle.start)
        constrainAs.end.linkTo(constrainAs.parent.end, margin = 10.dp)
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.wrapContent
    }
}
