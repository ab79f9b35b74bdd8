/*
 * Constraint block that right-aligns an element to the parent's end. It is centred vertically in
 * the span from vTitle's top to vTips' bottom, and it has no start link.
 */
package com.netease.lottery.my.calendar

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 标题TipsLayout相关约束
 */
class TitleTipsLayoutConstraints(
    private val vTitle: ConstrainedLayoutReference,
    private val vTips: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // 顶部与标题对齐
            top.linkTo(vTitle.top)
            // 底部对齐
            bottom.linkTo(vTips.bottom)
            // 跟父布局右侧对齐
            end.linkTo(parent.end)
        }

    }
}
