/*
 * Places a composable directly under the name layout, sharing its start edge. It is sized to its
 * content in both directions.
 */
package com.netease.lottery.community.details

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class BelowNameConstraints(
    private val vNameLayout: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(anchor = vNameLayout.bottom)
            start.linkTo(anchor = vNameLayout.start)
            // No end link is set, so wide content is not held within the name layout's width.
            width = Dimension.wrapContent
            height = Dimension.wrapContent
        }
    }
}
