/*
 * Cleanup that runs once, when the live player composable is disposed. It clears keep-screen-on on
 * the hosting activity, unmutes the live-remind sound, and releases the player view. It also
 * releases the shared floating-window player unless permission is granted and the room status is
 * 2.
 */
package com.netease.lottery.expert.live.live_detail

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import com.netease.easyfloat.permission.PermissionHelper
import com.netease.lottery.competition.LiveRemind.LiveRemindManager
import com.netease.lottery.expert.live.live_detail.view.LivePlayerView
import com.netease.lottery.expert.live.live_easy_float.LiveEasyFloat
import com.netease.lottery.nei_player.TimeFormatter
import com.netease.lottery.util.DeviceUtil

@Composable
private fun PlayerViewDisposeEffect(
    context: Context,
    pageState: LiveVM.PageState,
    playerViewState: MutableState<LivePlayerView?>
) {
    DisposableEffect(Unit) {
        onDispose {
            // TimeFormatter.findActivity resolves the activity from context so the keep-screen-on
            // flag can be cleared on it.
            DeviceUtil.clearKeepScreenOn(TimeFormatter.findActivity(context))
            LiveRemindManager.instance.setSoundMuted(false)
            // The safe call skips release when no player view was ever stored in the state.
            playerViewState.value?.release()

            // 没有悬浮窗权限或房间状态不为 2 时，释放播放器
            if (!PermissionHelper.checkPermission(context) || pageState.mRoomStatus != 2) {
                LiveEasyFloat.releasePlayer()
            }
        }
    }
}
