/*
 * Callback that runs the report handler, then the dismiss handler, in that order.
 */
package com.netease.lottery.expert.live.live_detail

internal class ShowReportAction(
    private val onShowReport: () -> Unit,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onShowReport()
        onDismiss()
    }
}
