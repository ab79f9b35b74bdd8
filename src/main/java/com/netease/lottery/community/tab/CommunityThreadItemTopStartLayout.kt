/*
 * Places the element at the parent's top-start corner, 15 dp down and 10 dp in; 15 dp matches the
 * image's top inset.
 */
package com.netease.lottery.community.tab

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object CommunityThreadItemTopStartLayout : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, 15.dp)
        scope.start.linkTo(scope.parent.start, 10.dp)
    }
}
