/*
 * Constraint block that sits an element 1dp below vTitle with its start aligned to vTitle's start.
 * Its end and bottom are left unconstrained.
 */
package com.netease.lottery.my.calendar

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 标题布局相关约束
 */
class TitleLayoutConstraints(
    private val vTitle: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // 顶部位于标题文本下方
            top.linkTo(vTitle.bottom, 1.dp)
            // 与标题文本起始对齐
            start.linkTo(vTitle.start)
        }
    }
}
