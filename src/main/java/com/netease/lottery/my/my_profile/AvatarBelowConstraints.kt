/*
 * Constraint block that puts an element under the avatar, with its start aligned to the avatar's
 * start and its top 18dp below the avatar.
 */
package com.netease.lottery.my.my_profile

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class AvatarBelowConstraints(private val vAvatar: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(vAvatar.start, margin = 0.dp)
            end.linkTo(parent.end, margin = 15.dp)
            top.linkTo(vAvatar.bottom, margin = 18.dp)
            // fillToConstraints stretches the width from the avatar's start to 15dp before the
            // parent's end, while the height follows the content.
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
        }
    }
}
