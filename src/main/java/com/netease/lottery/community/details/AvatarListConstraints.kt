/*
 * Constraint block placing an element between the parent's top and the given reference's top,
 * inset 20dp on each side.
 */
package com.netease.lottery.community.details

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class AvatarListConstraints(private val vAvatarList: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

    override operator fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // 18dp below the parent top; the bottom link to the reference keeps the element above
            // it.
            top.linkTo(parent.top, 18.dp)
            bottom.linkTo(vAvatarList.top)
            start.linkTo(parent.start, 20.dp)
            end.linkTo(parent.end, 20.dp)
            // preferredWrapContent wraps the content but shrinks to stay within the 20dp insets;
            // the height wraps with no such limit.
            width = Dimension.preferredWrapContent
            height = Dimension.wrapContent
        }
    }

}
