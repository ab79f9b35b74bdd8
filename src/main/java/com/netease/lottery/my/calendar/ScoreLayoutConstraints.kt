/*
 * Constraint block for the element beside the score. It fills the horizontal space between
 * vScore's end and the parent's end.
 */
package com.netease.lottery.my.calendar

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * 比分布局相关约束
 */
class ScoreLayoutConstraints(
    private val vScore: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // 宽度自适应
            width = Dimension.fillToConstraints
            // Linking both top and bottom to the parent centres the element vertically within the
            // parent's full height.
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // 起始位于比分右侧
            start.linkTo(vScore.end)
            // 跟父布局右边对齐
            end.linkTo(parent.end)
        }
    }
}
