/*
 * Removes the given PlayerLifecycleObserver from the lifecycle when this composable leaves
 * composition, so its onPause and onResume stop firing after the screen is gone.
 */
package com.netease.lottery.expert.live.live_detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle

@Composable
internal fun ObserverDisposeEffect(
    lifecycle: Lifecycle,
    observer: PlayerLifecycleObserver,
) {
    DisposableEffect(Unit) {
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}
