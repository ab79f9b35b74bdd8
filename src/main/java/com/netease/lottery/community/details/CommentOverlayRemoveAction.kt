/*
 * Action that, when invoked, removes its comment overlay from the page's observable overlay list,
 * so Compose stops drawing it.
 */
package com.netease.lottery.community.details

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.netease.lottery.compose.ComposableContent

/** Removes [overlay] from [pageOverlay]. */
internal class CommentOverlayRemoveAction(
    private val pageOverlay: SnapshotStateList<ComposableContent>,
    private val overlay: CommentOverlay,
) : Function0<Unit> {
    override fun invoke() {
        pageOverlay.remove(overlay)
    }
}
