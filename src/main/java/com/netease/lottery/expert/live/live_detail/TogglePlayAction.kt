/*
 * Callback that only reports play or pause toggles with the thread id, without controlling
 * playback.
 */
package com.netease.lottery.expert.live.live_detail

import com.netease.lottery.expert.ExpertEventReporter

internal class TogglePlayAction(
    private val pageState: LiveVM.PageState
) : (Boolean) -> Unit {
    override fun invoke(isPlay: Boolean) {
        ExpertEventReporter.togglePlay(isPlay, pageState.mLiveInfoData?.threadId)
    }

}
