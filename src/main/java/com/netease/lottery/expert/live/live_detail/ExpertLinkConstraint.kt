/*
 * Constraint block that lines a child up with vExpert top-to-top and bottom-to-bottom, which
 * centres it vertically on vExpert. It also pins the child 10.dp from the parent's end.
 */
package com.netease.lottery.expert.live.live_detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ExpertLinkConstraint(
    private val vExpert: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            top.linkTo(vExpert.top)
            bottom.linkTo(vExpert.bottom)
            end.linkTo(parent.end, margin = 10.dp)
        }
    }
}
