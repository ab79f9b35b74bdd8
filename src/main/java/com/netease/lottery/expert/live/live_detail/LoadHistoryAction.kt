/*
 * Callback wrapper that only forwards each call to onLoadHis.
 */
package com.netease.lottery.expert.live.live_detail

internal class LoadHistoryAction(
    private val onLoadHis: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onLoadHis()
    }
}
