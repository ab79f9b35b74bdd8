/*
 * Singleton constraint block that pins an element to the parent's top and 15dp from its start,
 * with size and other edges left free.
 */
package com.netease.lottery.my.my_profile

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object TopStartConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start, margin = 15.dp)
            top.linkTo(parent.top, margin = 0.dp)
        }
    }
}
