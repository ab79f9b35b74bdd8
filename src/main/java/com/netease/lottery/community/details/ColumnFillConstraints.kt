/*
 * Constraint block that anchors a reference to the parent's bottom and stretches it from vColumn's
 * start edge to 15dp short of the parent's end.
 */
package com.netease.lottery.community.details

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ColumnFillConstraints(
    private val vColumn: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            bottom.linkTo(parent.bottom)
            start.linkTo(vColumn.start)
            end.linkTo(parent.end, margin = 15.dp)
            // fillToConstraints makes the width equal that start-to-end span instead of the
            // content's own width.
            width = Dimension.fillToConstraints
        }
    }
}
