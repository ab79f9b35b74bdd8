/*
 * Constraint block that centres an element on the avatar reference's bottom edge, horizontally
 * aligned with it.
 */
package com.netease.lottery.community.details

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AvatarConstraints(private val vAvatar: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

    override operator fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // Linking both top and bottom to the same edge centres the element vertically on it,
            // half above and half below.
            top.linkTo(vAvatar.bottom)
            bottom.linkTo(vAvatar.bottom)
            start.linkTo(vAvatar.start)
            end.linkTo(vAvatar.end)
        }
    }

}
