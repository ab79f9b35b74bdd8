/*
 * Opens the popup at a given offset: stores the position in state first, then sets the show flag
 * to true.
 */
package com.netease.lottery.message.main

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * 弹出窗口位置和显示控制
 */
class PopupPositionAction(
    private val popupPosition: MutableState<Offset>,
    private val showPopup: MutableState<Boolean>
) : (Offset) -> Unit {
    override fun invoke(it: Offset) {
        popupPosition.value = it
        showPopup.value = true
    }
}
