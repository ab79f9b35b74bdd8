/*
 * Confirm handler for the message-report sheet. It reports the bound message id with the type the
 * user chose, then hides the bottom sheet.
 */
package com.netease.lottery.expert.live.live_detail

import com.netease.lottery.compose.HCModalBottomSheetState

internal class MsgReportSelectAction(
    private val onMsgReport: (Long, Int) -> Unit,
    private val msgId: Long,
    private val bottomSheetState: HCModalBottomSheetState,
) : Function1<Int, Unit> {
    override fun invoke(type: Int) {
        onMsgReport(msgId, type)
        bottomSheetState.hide()
    }
}
