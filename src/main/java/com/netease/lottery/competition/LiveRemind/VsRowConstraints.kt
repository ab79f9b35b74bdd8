/*
 * Places a composable on vHomeName's row, between vVS's end and vBtn's start, sized to its content
 * but kept within that gap.
 */
package com.netease.lottery.competition.LiveRemind

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class VsRowConstraints(
    private val vHomeName: ConstrainedLayoutReference,
    private val vVS: ConstrainedLayoutReference,
    private val vBtn: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Top and bottom follow vHomeName, keeping this element vertically aligned with the home
        // name.
        scope.top.linkTo(vHomeName.top, 0.dp, 0.dp)
        scope.bottom.linkTo(vHomeName.bottom, 0.dp, 0.dp)
        // Between the "VS" label and the button, pinned to the start (bias 0)
        scope.linkTo(
            vVS.end,
            vBtn.start,
            0.dp,
            5.dp,
            0.dp,
            0.dp,
            0f
        )
        // If the content is wider than the gap minus the 5 dp end margin, it shrinks to fit.
        // Otherwise bias 0 keeps it right after vVS.
        scope.width = Dimension.preferredWrapContent
    }
}
