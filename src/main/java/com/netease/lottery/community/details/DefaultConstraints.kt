/*
 * Stateless constraint block for a fixed 21×21 dp element, centred vertically in its parent and
 * placed between a 17 dp start margin and a 21 dp end margin.
 */
package com.netease.lottery.community.details

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object DefaultConstraints : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start, 17.dp)
        constrainAs.end.linkTo(constrainAs.parent.end, 21.dp)
        constrainAs.width = Dimension.value(21.dp)
        constrainAs.height = Dimension.value(21.dp)
    }
}
