/*
 * Constraint lambda that places a composable directly under the chat list reference and stretches
 * its bottom to the parent's bottom edge.
 */
package com.netease.lottery.expert.live.live_detail.view

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 位于聊天列表之下，底部对齐父容器底部
 */
private class ChatListBelowConstraint(
    private val vChatList: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(ft: ConstrainScope) {
        ft.top.linkTo(vChatList.bottom)
        ft.bottom.linkTo(ft.parent.bottom)
    }
}
