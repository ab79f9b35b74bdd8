/*
 * Callback that closes the comment menu by setting the shared showPopup flag to false.
 */
package com.netease.lottery.community.details

import androidx.compose.runtime.MutableState

internal class HidePopupAction(private val showPopup: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showPopup.value = false
    }
}
