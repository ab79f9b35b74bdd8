/*
 * Callback that releases the player view currently held in shared state.
 */
package com.netease.lottery.expert.live.live_detail

import androidx.compose.runtime.MutableState
import com.netease.lottery.expert.live.live_detail.view.LivePlayerView

internal class ClosePlayerAction(
    private val playerView: MutableState<LivePlayerView?>
) : () -> Unit {
    override fun invoke() {
        val p = playerView.value
        // No player set means no-op.
        p?.release()
    }

}
