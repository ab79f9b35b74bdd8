/*
 * Handles blocking a community user: it closes the popup at once, then sends the block request in
 * the given coroutine scope and reports the result to the caller.
 */
package com.netease.lottery.community.tab

import androidx.compose.runtime.MutableState
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.CommunityUserInfo
import com.netease.lottery.network.requestSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 屏蔽点击
 */
class BlockClick(
    private val scope: CoroutineScope,
    private val showPopup: MutableState<Boolean>,
    private val onBlockSuccess: (CommunityUserInfo) -> Unit,
    private val user: CommunityUserInfo
) : () -> Unit {
    override fun invoke() {
        // The popup is hidden before the request starts, so it closes even if the request fails.
        showPopup.value = false
        scope.launch {
            val result = requestSuspend { blockCommunityUser(user.userId) }
            if (result.code == ErrorCodes.successCode) {
                ToastHelper.showToast("")
                // The callback runs only on success and receives a copy of the user with isBlocked
                // set; on failure only the server message is shown.
                onBlockSuccess(user.copy(isBlocked = true))
            } else {
                ToastHelper.showToast(result.message)
            }
        }
    }
}
