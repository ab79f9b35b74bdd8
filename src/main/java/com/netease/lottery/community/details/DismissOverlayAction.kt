/*
 * Closes page overlays in one of two modes, chosen by the constructor used. Given a GiftOverlay,
 * it removes only that overlay. Given a callback, it clears every overlay and then runs the
 * callback.
 */
package com.netease.lottery.community.details

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.netease.lottery.compose.ComposableContent

class DismissOverlayAction private constructor(
    private val pageOverlay: SnapshotStateList<ComposableContent>,
    private val overlay: GiftOverlay?,
    private val onDismiss: (() -> Unit)?
) : () -> Unit {

    constructor(pageOverlay: SnapshotStateList<ComposableContent>, overlay: GiftOverlay) : this(pageOverlay, overlay, null)

    constructor(pageOverlay: SnapshotStateList<ComposableContent>, onDismiss: () -> Unit) : this(pageOverlay, null, onDismiss)

    override fun invoke() {
        // Exactly one of overlay and onDismiss is non-null, so this check picks the mode.
        if (onDismiss == null) {
            overlay?.let { pageOverlay.remove(it) }
            return
        }
        pageOverlay.clear()
        onDismiss()
    }
}
