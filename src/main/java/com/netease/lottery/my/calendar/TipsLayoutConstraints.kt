/*
 * Constraint block that places an element 7dp after vTips' end. It is vertically centred on vTips
 * by linking to both its top and bottom.
 */
package com.netease.lottery.my.calendar

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 小贴士布局相关约束
 */
class TipsLayoutConstraints(
    private val vTips: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // 顶部对齐
            top.linkTo(vTips.top)
            // 底部对齐
            bottom.linkTo(vTips.bottom)
            // 起始位于小贴士右侧
            start.linkTo(vTips.end, 7.dp)
        }

    }
}
