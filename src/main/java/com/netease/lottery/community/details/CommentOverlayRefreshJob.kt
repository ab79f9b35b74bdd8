/*
 * Suspending helper that refreshes a comment overlay by awaiting its refreshOf call.
 */
package com.netease.lottery.community.details

/** Refreshes [overlay]. */
internal suspend fun refreshCommentOverlay(overlay: CommentOverlay) {
    overlay.refreshOf()
}
