/*
 * Places a composable 2 dp below the vTitle reference, with its start edge aligned to vTitle's
 * start.
 */
package com.netease.lottery.competition.LiveRemind

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TitleBelowConstraints(private val vTitle: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(vTitle.bottom, 2.dp, 0.dp)
        scope.start.linkTo(vTitle.start, 0.dp, 0.dp)
    }
}
