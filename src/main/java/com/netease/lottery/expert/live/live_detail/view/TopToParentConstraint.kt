/*
 * Stateless shared constraint that pins a composable's top to the parent's top edge.
 */
package com.netease.lottery.expert.live.live_detail.view

import androidx.constraintlayout.compose.ConstrainScope

/**
 * 顶部对齐父容器顶部
 */
private object TopToParentConstraint : (ConstrainScope) -> Unit {
    override fun invoke(tp: ConstrainScope) {
        tp.top.linkTo(tp.parent.top)
    }
}
