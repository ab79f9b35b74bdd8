/*
 * Constraint block that puts the name area to the right of the avatar, 12dp below the top of the
 * card background.
 */
package com.netease.lottery.my.my_profile

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class NameBesideAvatarConstraints(
    private val vCardBG: ConstrainedLayoutReference,
    private val vAvatar: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(vCardBG.top, margin = 12.dp)
            start.linkTo(vAvatar.end, margin = 15.dp)
            end.linkTo(parent.end, margin = 15.dp)
            // fillToConstraints stretches the width from 15dp after the avatar's end to 15dp
            // before the parent's end.
            width = Dimension.fillToConstraints
        }
    }
}
