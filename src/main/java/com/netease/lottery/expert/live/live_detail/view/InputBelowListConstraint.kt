/*
 * Constraint lambda that pins a composable's bottom 8dp above the input area and its start 10dp
 * from the parent's start. No top or end is set.
 */
package com.netease.lottery.expert.live.live_detail.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 位于输入区域上方，带一定间距，左侧对齐父容器
 */
private class InputBelowListConstraint(
    private val vInput: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(col: ConstrainScope) {
        col.bottom.linkTo(vInput.top, margin = 8.dp)
        col.start.linkTo(col.parent.start, margin = 10.dp)
    }
}
