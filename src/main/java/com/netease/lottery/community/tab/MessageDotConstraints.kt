/*
 * Sizes a 3 by 3 dp dot and aligns its top and end with those of the given reference, putting it
 * in that element's top-end corner.
 */
package com.netease.lottery.community.tab

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class MessageDotConstraints(private val vMsg: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(vMsg.top)
            end.linkTo(vMsg.end)
            width = Dimension.value(3.dp)
            height = Dimension.value(3.dp)
        }
    }
}
