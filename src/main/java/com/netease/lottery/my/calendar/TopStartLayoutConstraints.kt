/*
 * Stateless constraint block, kept as a single object, that pins an element to the parent's
 * top-start corner.
 */
package com.netease.lottery.my.calendar

import androidx.constraintlayout.compose.ConstrainScope

/**
 * 顶部起始相关约束
 */
object TopStartLayoutConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            // 跟父布局起始对齐
            start.linkTo(parent.start)
        }
    }
}
