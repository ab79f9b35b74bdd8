/*
 * Close handler for the live page. It sets the shared close flag, logs close events with the
 * room's thread id, releases the floating-window player, and then calls onClose.
 */
package com.netease.lottery.expert.live.live_detail

import app.analytics2.GalaxyTracker
import androidx.compose.runtime.MutableState
import com.netease.lottery.expert.ExpertEventReporter
import com.netease.lottery.expert.live.live_easy_float.LiveEasyFloat

internal class CloseLiveAction(
    private val isClose: MutableState<Boolean>,
    private val pageState: LiveVM.PageState,
    private val onClose: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // If this is the state given to PlayerLifecycleObserver as isCloseState, that observer's
        // onPause will now skip showing the floating window.
        isClose.value = true
        GalaxyTracker.logEvent("broadcast", "关闭")
        ExpertEventReporter.closeLive(pageState.mLiveInfoData?.threadId)
        LiveEasyFloat.releasePlayer()
        onClose()
    }
}
