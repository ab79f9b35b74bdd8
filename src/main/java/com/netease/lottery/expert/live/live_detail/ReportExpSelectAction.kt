/*
 * Confirm handler for the expert report sheet. It passes the chosen report type to onExpReport,
 * then hides the bottom sheet.
 */
package com.netease.lottery.expert.live.live_detail

import com.netease.lottery.compose.HCModalBottomSheetState

internal class ReportExpSelectAction(
    private val onExpReport: (Int) -> Unit,
    private val bottomSheetState: HCModalBottomSheetState,
) : Function1<Int, Unit> {
    override fun invoke(type: Int) {
        onExpReport(type)
        bottomSheetState.hide()
    }
}
