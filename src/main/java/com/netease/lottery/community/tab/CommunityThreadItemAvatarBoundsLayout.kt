/*
 * Centers the constrained element on the avatar's bottom edge: top and bottom both link to that
 * edge, and start and end center it within the avatar's width.
 */
package com.netease.lottery.community.tab

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CommunityThreadItemAvatarBoundsLayout(private val vAvatar: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(vAvatar.bottom)
            bottom.linkTo(vAvatar.bottom)
            start.linkTo(vAvatar.start)
            end.linkTo(vAvatar.end)
        }
    }
}
