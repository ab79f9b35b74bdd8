/*
 * Constraint block that vertically aligns an element with div's top and bottom edges and pins its
 * end to the parent's end, leaving its start free.
 */
package com.netease.lottery.expert.live.live_detail

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class DivConstraints(private val div: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(div.top)
        scope.bottom.linkTo(div.bottom)
        scope.end.linkTo(scope.parent.end)
    }
}
