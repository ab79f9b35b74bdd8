/*
 * Stretches a composable over its whole parent minus an inset of 5dp at top and bottom and 8dp at
 * start and end. Because this is an object, one instance serves every caller.
 */
package com.netease.lottery.community.tab

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * 父容器填充约束
 */
internal object ParentPaddingConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top, margin = 5.dp)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom, margin = 5.dp)
        constrainAs.start.linkTo(constrainAs.parent.start, margin = 8.dp)
        constrainAs.end.linkTo(constrainAs.parent.end, margin = 8.dp)
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.fillToConstraints
    }
}
