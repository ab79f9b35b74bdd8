package com.netease.lottery.community.details

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.netease.lottery.compose.ComposableContent

internal class DismissOverlayAction(private val pageOverlay: SnapshotStateList<ComposableContent>, private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        // Every overlay is removed, not only the top one, before onDismiss runs.
        pageOverlay.clear()
        onDismiss()
    }

}
