/*
 * Report action for a chat message: it runs the onReport callback, then hides the popup by setting
 * showPopup to false.
 */
package com.netease.lottery.expert.live.live_detail.view

import androidx.compose.runtime.MutableState

/**
 * 举报消息 Action
 */
private class ChatMsgReportAction(
    private val onReport: () -> Unit,
    private val showPopup: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onReport()
        showPopup.value = false
    }
}
