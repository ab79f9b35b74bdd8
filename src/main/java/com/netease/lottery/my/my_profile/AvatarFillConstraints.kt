/*
 * Constraint block that binds an element's start and end to the avatar's sides and both its top
 * and bottom to the avatar's bottom edge, so the element centres on that edge.
 */
package com.netease.lottery.my.my_profile

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AvatarFillConstraints(private val vAvatar: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(vAvatar.start)
            end.linkTo(vAvatar.end)
            top.linkTo(vAvatar.bottom)
            bottom.linkTo(vAvatar.bottom)
        }
    }
}
