/*
 * Singleton constraint block that stretches an element across the whole parent, leaving a 10dp gap
 * at the top.
 */
package com.netease.lottery.community.details

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * 充满父布局
 */
object FillParentConstraints : Function1<ConstrainScope, Unit> {

    override operator fun invoke(constrainAs: ConstrainScope) {

        with(constrainAs) {
            top.linkTo(parent.top, 10.dp)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // fillToConstraints sizes the element to the space between its links: a 300dp-tall
            // parent gives 290dp of height after the 10dp top margin.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
