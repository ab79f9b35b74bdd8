/*
 * Sends the chosen reasons for the stored topic to the web controller, then clears the shared
 * feedback-options state.
 */
package com.netease.lottery.community.tab

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

// Submits the selected feedback reasons for the current topic, then clears the feedback options
internal class FeedbackReasonsSelect(
    private val currentFeedbackOptions: com.netease.lottery.information.web.CommunityNewsFeedbackOptions?,
    private val newsWebViewHolder: NewsTabWebManager,
    private val feedbackOptions: MutableState<com.netease.lottery.information.web.CommunityNewsFeedbackOptions?>
) : Lambda<Unit>(1), (List<String>) -> Unit {

    override fun invoke(selectedReasons: List<String>) {
        // Uses the options captured when this callback was built, not the shared state's current
        // value.
        val options = this.currentFeedbackOptions

        if (options != null) {
            val controller = this.newsWebViewHolder.webController
            // The reasons list is passed through unchanged; nothing is sent if the web controller
            // is null or no options were captured.
            controller?.submitFeedback(options.topicId, selectedReasons)
        }

        // Cleared even when nothing was submitted, so selecting reasons always ends the feedback
        // state.
        this.feedbackOptions.value = null
    }
}
