/*
 * Constraint block for the top bar: a fixed 40.dp height, placed 10.dp below the parent's top and
 * 10.dp from its start.
 */
package com.netease.lottery.expert.live.live_detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object TopBarConstraint : Function1<ConstrainScope, Unit> {
    /**
     * No width or end link is set, so the bar keeps the default width instead of stretching
     * across.
     */
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            height = Dimension.value(40.dp)
            top.linkTo(parent.top, margin = 10.dp)
            start.linkTo(parent.start, margin = 10.dp)
        }
    }
}
