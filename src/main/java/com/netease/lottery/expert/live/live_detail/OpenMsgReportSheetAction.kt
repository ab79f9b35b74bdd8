/*
 * Opens the report sheet for a single chat message. It logs the popup impression, then shows a
 * ReportBottomDialog listing the accusation options; confirming reports the msgId passed to
 * invoke, and closing logs a close click.
 */
package com.netease.lottery.expert.live.live_detail

import com.netease.lottery.compose.HCModalBottomSheetState
import com.netease.lottery.expert.ExpertEventReporter
import com.netease.lottery.expert.live.live_detail.view.ReportBottomDialog

internal class OpenMsgReportSheetAction(
    private val pageState: LiveVM.PageState,
    private val bottomSheetState: HCModalBottomSheetState,
    private val onMsgReport: (Long, Int) -> Unit,
) : Function1<Long, Unit> {
    override fun invoke(msgId: Long) {
        ExpertEventReporter.showLiveDetailPopup("report", pageState.mLiveInfoData?.threadId)

        // A new MsgReportSelectAction is built on every call, so each sheet reports the message it
        // was opened for.
        bottomSheetState.show(
            content = ReportBottomDialog(
                pageState.mAccusationConfigList.toList(),
                onClose = MsgReportCloseAction(pageState),
                onConfirm = MsgReportSelectAction(onMsgReport, msgId, bottomSheetState)
            )
        )
    }
}
