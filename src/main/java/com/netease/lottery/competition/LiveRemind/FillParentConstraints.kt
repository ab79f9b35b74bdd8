/*
 * Links a composable's four anchors to the matching parent edges, with a 20 dp top margin and no
 * margin on the other sides.
 */
package com.netease.lottery.competition.LiveRemind

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object FillParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, 20.dp, 0.dp)
        scope.start.linkTo(scope.parent.start, 0.dp, 0.dp)
        scope.end.linkTo(scope.parent.end, 0.dp, 0.dp)
        scope.bottom.linkTo(scope.parent.bottom, 0.dp, 0.dp)
    }
}
