/*
 * Sends the gift request through requestSuspend and, if the code is not a success, only shows the
 * returned message. On success it calls onParentDismiss, refreshes the user, calls
 * onRewardSuccess, stores the agreement flag and hides the dialog.
 */
package com.netease.lottery.community.details

import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.UserManager
import com.netease.lottery.network.requestSuspend
import com.netease.lottery.util.DataStoreUtils

class AgreeSubmitSuspend(
    private val onParentDismiss: () -> Unit,
    private val dialog: RewardExpertDialog,
) {
    suspend operator fun invoke() {
        val result = requestSuspend { AgreeRequestSuspend(dialog)(this) }
        if (result.code != ErrorCodes.successCode) {
            ToastHelper.showToast(result.message)
            return
        }
        onParentDismiss()
        ToastHelper.showToast("")
        UserManager.refreshUser()
        dialog.onRewardSuccess()
        // This is the same key that AgreedStateLoader reads.
        DataStoreUtils.saveValueSuspend("already_agreed_reward_agreement", true)
        dialog.isDialogVisible = false
    }
}
