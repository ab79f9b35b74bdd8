/*
 * Constraint block that sits an element on the background reference's top edge, horizontally
 * centred over it.
 */
package com.netease.lottery.community.details

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BackgroundBottomConstraints(private val vBG: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

    override operator fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // The -1dp margin moves the bottom 1dp below the background's top, so the two overlap
            // by one dp.
            bottom.linkTo(vBG.top, (-1).dp)
            start.linkTo(vBG.start)
            end.linkTo(vBG.end)
        }
    }

}
