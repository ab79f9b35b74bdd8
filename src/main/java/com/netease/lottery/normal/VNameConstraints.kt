/*
 * Constraint block that places an element 2.dp below the vName reference, with its start aligned
 * to vName's start.
 */
package com.netease.lottery.normal

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class VNameConstraints(private val vName: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(vName.bottom, margin = 2.dp)
        constrainScope.start.linkTo(vName.start)
    }
}
