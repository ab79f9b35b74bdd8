/*
 * Constraint block for an element placed 13dp below vTips and pinned to the parent's bottom.
 * Because start and end are linked to the parent, fillToConstraints stretches its width across the
 * whole parent.
 */
package com.netease.lottery.my.calendar

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * 小贴士撑满布局相关约束
 */
class TipsFillLayoutConstraints(
    private val vTips: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // 宽度自适应
            width = Dimension.fillToConstraints
            // 位于文本下方
            top.linkTo(vTips.bottom, 13.dp)
            // 起始对齐
            start.linkTo(parent.start)
            // 右侧对齐
            end.linkTo(parent.end)
            // 底部对齐
            bottom.linkTo(parent.bottom)
        }

    }
}
