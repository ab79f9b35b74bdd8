/*
 * Ties every edge of an element to the same edge of its parent, centring it on both axes, and
 * leaves its size at the scope's default.
 */
package com.netease.lottery.community.tab

import androidx.constraintlayout.compose.ConstrainScope

internal object FillParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
