/*
 * Lays out a name row in one of two ways, chosen by the public constructor used. One form aligns
 * to the name layout's top at the parent's end; the other fits between the avatar and the follow
 * view.
 */
package com.netease.lottery.community.details

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class NameRowConstraints private constructor(
    private val vNameLayout: ConstrainedLayoutReference?,
    private val vAvatar: ConstrainedLayoutReference?,
    private val vFollow: ConstrainedLayoutReference?
) : Function1<ConstrainScope, Unit> {

    constructor(vNameLayout: ConstrainedLayoutReference) : this(vNameLayout, null, null)

    constructor(vAvatar: ConstrainedLayoutReference, vFollow: ConstrainedLayoutReference) : this(null, vAvatar, vFollow)

    override operator fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Only the single-reference constructor sets vNameLayout. Returning early skips the
            // avatar branch, whose !! checks hold because the other constructor sets both
            // references.
            if (vNameLayout != null) {
                top.linkTo(anchor = vNameLayout.top)
                end.linkTo(anchor = parent.end, margin = 12.dp)
                return
            }
            top.linkTo(vAvatar!!.top)
            start.linkTo(vAvatar.end, 9.dp)
            end.linkTo(vFollow!!.start, 10.dp)
            // For example, the row starts 9dp after the avatar and ends 10dp before the follow
            // view.
            width = Dimension.fillToConstraints
        }
    }
}
