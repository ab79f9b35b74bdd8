/*
 * Places an 18 by 20 dp element vertically centred in the parent, with its end 18 dp before the
 * start of the given reference, so it sits just ahead of that element.
 */
package com.netease.lottery.community.tab

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class MessageCountConstraints(private val vMsg: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(vMsg.start, 18.dp)
            width = Dimension.value(18.dp)
            height = Dimension.value(20.dp)
        }
    }
}
