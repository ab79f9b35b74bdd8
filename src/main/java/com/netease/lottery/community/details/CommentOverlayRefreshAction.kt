package com.netease.lottery.community.details

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Launches the refresh coroutine for [overlay] in [scope]. */
internal class CommentOverlayRefreshAction(
    private val scope: CoroutineScope,
    private val overlay: CommentOverlay,
) : Function0<Unit> {
    /**
     * Returns at once. The refresh runs in scope and is cancelled along with it.
     */
    override fun invoke() {
        scope.launch { refreshCommentOverlay(overlay) }
    }
}
