/*
 * Constraint block that centers an element vertically on the vDescription reference by linking its
 * top and bottom to that reference's edges, then places it to the right.
 */
package com.netease.lottery.normal

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class VDescriptionConstraints(private val vDescription: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(vDescription.top)
        constrainScope.bottom.linkTo(vDescription.bottom)
        // A 10.dp margin keeps the start clear of vDescription's end.
        constrainScope.start.linkTo(vDescription.end, margin = 10.dp)
    }

}
