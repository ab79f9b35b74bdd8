/*
 * Stores where the message popup should appear, then shows it and marks the interaction as a user
 * click. The cleanup in ChatMsgPopupDisposeEffect resets both flags.
 */
package com.netease.lottery.expert.live.live_detail.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * 气泡位置更新处理器
 */
private class PopupPositionHandler(
    private val isUserClick: MutableState<Boolean>,
    private val popupPosition: MutableState<Offset>,
    private val showPopup: MutableState<Boolean>
) : (Offset) -> Unit {
    override fun invoke(position: Offset) {
        popupPosition.value = position
        showPopup.value = true

        isUserClick.value = true
    }
}
