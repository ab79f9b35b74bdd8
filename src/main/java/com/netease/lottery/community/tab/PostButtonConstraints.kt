/*
 * Constraint block that sizes a button to 40x64 dp and places it by vPost's top edge at the
 * parent's end.
 */
package com.netease.lottery.community.tab

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class PostButtonConstraints(
    private val vPost: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // Negative margins make the button overlap vPost by 15 dp and reach 10 dp past the
            // parent's end.
            bottom.linkTo(vPost.top, margin = (-15).dp)
            end.linkTo(parent.end, margin = (-10).dp)
            width = Dimension.value(40.dp)
            height = Dimension.value(64.dp)
        }
    }
}
