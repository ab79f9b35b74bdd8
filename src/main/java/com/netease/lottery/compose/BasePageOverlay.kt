package com.netease.lottery.compose

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/**
 * Subclasses supply OverlayBody (or PageOverlay); back handling stays here and applies only while this overlay is
 * composed.
 */
abstract class BasePageOverlay : ComposableContent {
    @Composable
    override fun compose() {
        val stateList = LocalStateList.current
        // A back press closes this overlay by removing it from the shared list
        BackHandler {
            stateList.remove(this)
        }
        OverlayBody()
    }

    /** The overlay's content; overlays override this or [PageOverlay]. */
    @Composable
    open fun OverlayBody() {
        PageOverlay()
    }

    @Composable
    open fun PageOverlay() {
    }
}
