/*
 * Sends a report of one live chat message in the current room, then shows the server's reply
 * message as a toast; a null message becomes an empty string only on success.
 */
package com.netease.lottery.expert.live.live_detail

import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.network.requestSuspend

internal suspend fun AccusationSubmitter(
    vm: LiveVM,
    msgId: Long?,
    type: Int,
) {
    val requestData = requestSuspend {
        reportLiveMessage(msgId, vm.liveId, type)
    }
    if (requestData.code == ErrorCodes.successCode) ToastHelper.showToast(requestData.message ?: "")
    else ToastHelper.showToast(requestData.message)
}
