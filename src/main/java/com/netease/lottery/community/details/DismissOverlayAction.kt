package com.netease.lottery.community.details

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.netease.lottery.compose.ComposableContent

class DismissOverlayAction(private val pageOverlay: SnapshotStateList<ComposableContent>, private val overlay: GiftOverlay) : () -> Unit {

    override fun invoke() {
        pageOverlay.remove(overlay)
    }
}
