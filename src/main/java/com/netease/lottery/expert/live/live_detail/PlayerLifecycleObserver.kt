/*
 * Ties the live player and duration reporting to the page lifecycle. On resume it hides the
 * floating window, starts a coroutine that records a "DU" event for the room at intervals, and
 * reattaches the player to its surface. On pause it may show the floating window, cancels that
 * coroutine, and records one last event. reportTime is shared by both callbacks and the coroutine.
 */
package com.netease.lottery.expert.live.live_detail

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.netease.easyfloat.permission.PermissionHelper
import com.netease.lottery.expert.live.live_detail.view.LivePlayerView
import com.netease.lottery.expert.live.live_easy_float.LiveEasyFloat
import com.netease.lottery.manager.ReportEventManager
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.nei_player.NeiVideoManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class PlayerLifecycleObserver(
    private val scope: CoroutineScope,
    private val pageState: LiveVM.PageState,
    private val playerViewState: MutableState<LivePlayerView?>,
    private val videoManager: NeiVideoManager,
    private val context: Context,
    private val isCloseState: MutableState<Boolean>,
) : DefaultLifecycleObserver {

    /**
     * The periodic reporting coroutine. It is set in onResume and cleared in onPause.
     */
    private var job: Job? = null
    /**
     * Reset on resume and after each periodic report, then passed to every recordEvent call.
     */
    var reportTime = System.currentTimeMillis()

    override fun onPause(owner: LifecycleOwner) {
        // The floating window is shown only if PermissionHelper grants permission and the close
        // flag is not set, so an explicit close leaves no floating window.
        if (PermissionHelper.checkPermission(context) && !isCloseState.value) {
            LiveEasyFloat.show(context, null, pageState.mLiveInfoData)
        }
        // Cancelling before the final report stops the loop from recording the same stretch again
        // after the page pauses.
        job?.cancel()
        job = null
        // threadId.toString() yields "null" when there is no live info, because toString is called
        // on a nullable value.
        ReportEventManager.recordEvent(reportTime,
            "live",
            "DU",
            pageState.mLiveInfoData?.threadId.toString())
    }

    override fun onResume(owner: LifecycleOwner) {
        LiveEasyFloat.hide()
        reportTime = System.currentTimeMillis()
        // 按间隔定时上报，直到页面暂停时取消
        job = scope.launch {
            // Example: if getMinDataIntervalMs() returns 30000, the first report comes 31000 ms
            // after resume and the rest follow about every 31000 ms until onPause cancels the job.
            delay(SwitchManager.getMinDataIntervalMs() + 1000)
            while (true) {
                ReportEventManager.recordEvent(reportTime,
                    "live",
                    "DU",
                    pageState.mLiveInfoData?.threadId.toString())
                // Moving the mark forward after each report means the next report, or the one in
                // onPause, starts from here.
                reportTime = System.currentTimeMillis()
                delay(SwitchManager.getMinDataIntervalMs() + 1000)
            }
        }
        // Runs only when both the view and its surface texture exist; the surface is handed to
        // videoManager before play() is called.
        playerViewState.value?.let { view ->
            view.mSurfaceTexture?.let { surfaceTexture ->
                videoManager.setSurface(surfaceTexture)
                playerViewState.value?.play()
                //申请音频焦点
                LiveEasyFloat.requestAudioFocus(context)
            }

        }
    }

}
