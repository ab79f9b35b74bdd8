/*
 * Opens the report sheet for the expert rather than for one message. It logs the popup impression
 * and shows ReportBottomDialog with the accusation options; confirming calls onExpReport with the
 * chosen type and hides the sheet.
 */
package com.netease.lottery.expert.live.live_detail

import com.netease.lottery.compose.HCModalBottomSheetState
import com.netease.lottery.expert.ExpertEventReporter
import com.netease.lottery.expert.live.live_detail.view.ReportBottomDialog

internal class OpenReportSheetAction(
    private val pageState: LiveVM.PageState,
    private val bottomSheetState: HCModalBottomSheetState,
    private val onExpReport: (Int) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        // This logs the same "report" popup event as the message-report sheet, so the log does not
        // tell the two apart.
        ExpertEventReporter.showLiveDetailPopup("report", pageState.mLiveInfoData?.threadId)

        bottomSheetState.show(
            content = ReportBottomDialog(
                pageState.mAccusationConfigList.toList(),
                onClose = ReportCloseAction(pageState),
                onConfirm = ReportExpSelectAction(onExpReport, bottomSheetState)
            )
        )
    }
}
