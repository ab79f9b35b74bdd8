/*
 * Places a composable directly after the vHomeName reference's end edge, with its top and bottom
 * linked to vHomeName's top and bottom so both share a vertical position.
 */
package com.netease.lottery.competition.LiveRemind

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class HomeNameConstraints(
    private val vHomeName: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(vHomeName.top, 0.dp, 0.dp)
        scope.bottom.linkTo(vHomeName.bottom, 0.dp, 0.dp)
        scope.start.linkTo(vHomeName.end, 0.dp, 0.dp)
    }
}
