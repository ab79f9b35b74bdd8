/*
 * Callback that flips the shared showPopup flag, opening a closed menu or closing an open one.
 */
package com.netease.lottery.community.details

import androidx.compose.runtime.MutableState

internal class TogglePopupAction(private val showPopup: MutableState<Boolean>) : ()-> Unit {
    override fun invoke() {
        showPopup.value = !showPopup.value
    }
}
