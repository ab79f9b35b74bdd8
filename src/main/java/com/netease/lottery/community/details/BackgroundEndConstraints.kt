/*
 * Constraint block pinning an element to the background reference's bottom-end corner.
 */
package com.netease.lottery.community.details

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BackgroundEndConstraints(private val vBG: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            bottom.linkTo(vBG.bottom)
            // Only bottom and end are linked, so the element keeps its own size and sits 25dp in
            // from the end edge.
            end.linkTo(vBG.end, 25.dp)
        }
    }

}
