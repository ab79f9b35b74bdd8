/*
 * Callback that opens the input box unless talking is blocked.
 */
package com.netease.lottery.expert.live.live_detail

import androidx.compose.runtime.MutableState

internal class ShowInputAction(
    private val pageState: LiveVM.PageState,
    private val isShowInput: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (pageState.mUserTalkBan) return
        // Any room status but 2 keeps it hidden.
        if (pageState.mRoomStatus != 2) return
        isShowInput.value = true
    }

}
