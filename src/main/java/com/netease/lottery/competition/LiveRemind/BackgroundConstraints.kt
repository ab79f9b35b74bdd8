/*
 * Sizes the background to the parent's full width with a 10dp gap above it, and lets the height
 * follow from that width.
 */
package com.netease.lottery.competition.LiveRemind

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * 背景约束
 */
private object BackgroundConstraints :(ConstrainScope)->Unit{
    override fun invoke(background: ConstrainScope) {
        background.apply {
            top.linkTo(parent.top,10.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            width= Dimension.matchParent
            // Height is width times 210/1080, so a 1080px-wide background is 210px tall.
            height= Dimension.ratio ("1080:210")
        }
    }
}
