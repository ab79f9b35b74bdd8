/*
 * Shows the bottom sheet with message menu content built from the read-all and delete-all
 * callbacks.
 */
package com.netease.lottery.message.main

import com.netease.lottery.compose.HCModalBottomSheetState
import com.netease.lottery.message.MessageBottomSheetContent

/**
 * 显示底部弹出菜单
 */
class ShowBottomSheetAction(
    private val bottomSheetState: HCModalBottomSheetState,
    private val onReadAllMessage: () -> Unit,
    private val onDeleteAllMessage: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Content is built anew on each invocation, holding the callbacks given at construction.
        bottomSheetState.show(
            MessageBottomSheetContent(onReadAllMessage, onDeleteAllMessage)
        )
    }
}
