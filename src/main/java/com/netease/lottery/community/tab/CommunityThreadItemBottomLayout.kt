/*
 * Anchors the element to the parent's bottom and stretches it across the parent's width, with a 13
 * dp margin on each side.
 */
package com.netease.lottery.community.tab

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object CommunityThreadItemBottomLayout : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start, 13.dp)
        scope.end.linkTo(scope.parent.end, 13.dp)
        // fillToConstraints makes the width span exactly between the start and end anchors.
        scope.width = Dimension.fillToConstraints
    }
}
