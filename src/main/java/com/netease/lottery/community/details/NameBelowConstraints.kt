/*
 * Constraint block that places an element just under the name layout reference, aligned to its
 * start.
 */
package com.netease.lottery.community.details

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class NameBelowConstraints(
    private val vNameLayout: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override operator fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // 2dp gap below the name layout; with no end or bottom link the element wraps its own
            // content.
            top.linkTo(vNameLayout.bottom, 2.dp)
            start.linkTo(vNameLayout.start)
        }
    }

}
