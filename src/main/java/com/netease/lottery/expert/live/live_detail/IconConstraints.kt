/*
 * Sizes an element as a fixed 24dp square anchored at the parent's top-start corner.
 */
package com.netease.lottery.expert.live.live_detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class IconConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Width and height are both fixed at 24dp.
        val size = 24.dp
        scope.width = Dimension.value(size)
        scope.height = Dimension.value(size)
        // The negative margin lifts the icon 5dp above the parent's top edge, so it can extend
        // past the parent's bounds.
        scope.top.linkTo(scope.parent.top, margin = (-5).dp)
        scope.start.linkTo(scope.parent.start)
    }
}
