/*
 * Constraint block that places an element below the given reference and above the parent's bottom,
 * with 10dp side margins.
 */
package com.netease.lottery.community.details

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class NameListConstraints(private val vNameList: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {

    override operator fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // Top sits 10dp below the reference and bottom 5dp above the parent; without
            // fillToConstraints the element keeps its size and is centred between those links.
            top.linkTo(vNameList.bottom, 10.dp)
            bottom.linkTo(parent.bottom, 5.dp)
            start.linkTo(parent.start, 10.dp)
            end.linkTo(parent.end, 10.dp)
        }
    }

}
