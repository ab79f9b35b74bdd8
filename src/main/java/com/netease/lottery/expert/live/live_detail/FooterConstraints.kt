/*
 * Places an element 16dp below div and centres it horizontally by linking both its start and its
 * end to the parent, leaving its width unset.
 */
package com.netease.lottery.expert.live.live_detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class FooterConstraints(private val div: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(div.bottom, margin = 16.dp)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
