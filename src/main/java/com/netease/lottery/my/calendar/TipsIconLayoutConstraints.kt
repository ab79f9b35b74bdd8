/*
 * Constraint block that places an element 2dp after vTipsIcon's end. Linking to both vTips' top
 * and bottom centres it vertically on vTips.
 */
package com.netease.lottery.my.calendar

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 小贴士icon布局相关约束
 */
class TipsIconLayoutConstraints(
    private val vTips: ConstrainedLayoutReference,
    private val vTipsIcon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // 顶部对齐
            top.linkTo(vTips.top)
            // 底部对齐
            bottom.linkTo(vTips.bottom)
            // 起始位于icon右侧
            start.linkTo(vTipsIcon.end, 2.dp)
        }
    }
}
