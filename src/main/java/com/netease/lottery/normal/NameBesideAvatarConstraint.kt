/*
 * Places a name just to the end of vAvatar, top-aligned with it, at its natural width up to a cap.
 */
package com.netease.lottery.normal

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost

/**
 * 名字在头像右边的约束，这里最大宽度限制是110dp
 */
class NameBesideAvatarConstraint(private val vAvatar: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(vAvatar.top)
            start.linkTo(vAvatar.end, 7.dp)
            // A name measuring 80dp keeps 80dp, while a 150dp name is clipped to 110dp.
            width = Dimension.preferredWrapContent.atMost(110.dp)
        }
    }
}
