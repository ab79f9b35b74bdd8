/*
 * Runs the action once, when this composable leaves the composition. The Unit key keeps
 * recomposition from re-running it.
 */
package com.netease.lottery.expert.live.live_detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

@Composable
private fun LiveComposeDisposeEffect(
    action: () -> Unit,
) {
    DisposableEffect(Unit) {
        onDispose {
            action()
        }
    }
}
