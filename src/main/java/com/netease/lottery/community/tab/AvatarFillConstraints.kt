/*
 * Constrains a composable to cover the avatar's column: its top, start and end edges follow the
 * vAvatar reference, its bottom runs to the parent's bottom, and both dimensions stretch to fill
 * that box.
 */
package com.netease.lottery.community.tab

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * 头像填充约束
 */
internal class AvatarFillConstraints(private val vAvatar: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(vAvatar.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.start.linkTo(vAvatar.start)
        constrainAs.end.linkTo(vAvatar.end)
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.fillToConstraints
    }
}
