/*
 * Close handler for the expert report sheet. It logs a close click on the "report" popup with the
 * room's thread id, which may be null.
 */
package com.netease.lottery.expert.live.live_detail

import com.netease.lottery.expert.ExpertEventReporter

internal class ReportCloseAction(
    private val pageState: LiveVM.PageState
) : Function0<Unit> {
    override fun invoke() {
        ExpertEventReporter.clickLiveDetailPopup("report",
            "close",
            pageState.mLiveInfoData?.threadId)
    }
}
