package com.netease.lottery.community.details

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.functions.Function1

private class NameRowConstraints(
    private val vNameLayout: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(anchor = vNameLayout.top)
            // Only top and end are linked, so this sits at the name row's top, 12dp from the
            // parent end.
            end.linkTo(anchor = parent.end, margin = 12.dp)
        }
    }
}
