/*
 * Stateless constraint block that pins a reference to the parent's top-start corner, 18dp below
 * the top edge and 12dp in from the start edge.
 */
package com.netease.lottery.community.details

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object TopStartConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top, margin = 18.dp)
            start.linkTo(parent.start, margin = 12.dp)
        }
    }
}
