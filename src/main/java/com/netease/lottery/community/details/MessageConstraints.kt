/*
 * Constrains an element to sit 3 dp above the parent's top edge and, because both its start and
 * end link to message.end, to be centred horizontally on the message's end edge.
 */
package com.netease.lottery.community.details

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 约束消息样式
 *
 * @property message 相对控件
 */
class MessageConstraints(
    private val message: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top, (-3).dp)
        constrainAs.start.linkTo(message.end)
        constrainAs.end.linkTo(message.end)
    }

}
