/*
 * Confirms a feedback request by binding the stored topic in the web controller, then clears the
 * shared feedback-options state.
 */
package com.netease.lottery.community.tab

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

// Passes the current feedback topic to the web controller, then clears the feedback options
internal class FeedbackConfirm(
    private val currentFeedbackOptions: com.netease.lottery.information.web.CommunityNewsFeedbackOptions?,
    private val newsWebViewHolder: NewsTabWebManager,
    private val feedbackOptions: MutableState<com.netease.lottery.information.web.CommunityNewsFeedbackOptions?>
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // The options captured at construction are used, not whatever the shared state holds now.
        val options = this.currentFeedbackOptions

        if (options != null) {
            val controller = this.newsWebViewHolder.webController
            // Nothing is bound when the web controller is null.
            controller?.bindTopic(options.topicId)
        }

        // Cleared even when no options were captured, so the confirm always ends the feedback
        // state.
        this.feedbackOptions.value = null
    }
}
