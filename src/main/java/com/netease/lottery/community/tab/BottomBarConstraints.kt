/*
 * Anchors an element to the parent's bottom and centres it between start and end, leaving its size
 * at the scope's default.
 */
package com.netease.lottery.community.tab

import androidx.constraintlayout.compose.ConstrainScope

internal object BottomBarConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
