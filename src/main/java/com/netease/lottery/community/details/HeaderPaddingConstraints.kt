/*
 * Singleton constraint block pinning an element near the parent's top-start corner, 6dp down and
 * 11dp in.
 */
package com.netease.lottery.community.details

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object HeaderPaddingConstraints : Function1<ConstrainScope, Unit> {

    override operator fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // With only top and start linked, the element's size comes from its content.
            top.linkTo(parent.top, 6.dp)
            start.linkTo(parent.start, 11.dp)
        }
    }
}
