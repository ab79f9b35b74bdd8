/*
 * Constraint block placing the follow button 16dp from the parent's end, vertically centred on the
 * name layout reference.
 */
package com.netease.lottery.community.details

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class FollowButtonConstraints(
    private val vNameLayout: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override operator fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // Linking top and bottom to the name layout's edges centres the button on that row,
            // whatever their heights.
            top.linkTo(vNameLayout.top)
            bottom.linkTo(vNameLayout.bottom)
            end.linkTo(parent.end, 16.dp)
        }
    }

}
