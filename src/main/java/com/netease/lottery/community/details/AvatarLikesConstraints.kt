/*
 * Places a composable level with the avatar's top, in the gap that starts 11dp after the avatar
 * and ends 10dp before the likes view.
 */
package com.netease.lottery.community.details

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class AvatarLikesConstraints(
    private val vAvatar: ConstrainedLayoutReference,
    private val vLikes: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(anchor = vAvatar.top)
            start.linkTo(anchor = vAvatar.end, margin = 11.dp)
            end.linkTo(anchor = vLikes.start, margin = 10.dp)
            // The width fills that gap, so a wider avatar or likes view leaves less room. Height
            // is not set here.
            width = Dimension.fillToConstraints
        }
    }
}
