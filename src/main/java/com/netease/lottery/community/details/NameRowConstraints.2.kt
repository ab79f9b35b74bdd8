package com.netease.lottery.community.details

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class NameRowConstraints(
    private val vAvatar: ConstrainedLayoutReference,
    private val vFollow: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override operator fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(vAvatar.top)
            start.linkTo(vAvatar.end, 9.dp)
            end.linkTo(vFollow.start, 10.dp)
            // Width spans the gap left between the avatar plus 9dp and the follow button minus
            // 10dp.
            width = Dimension.fillToConstraints
        }
    }

}
