/*
 * Records the feedback options passed to the callback into shared state.
 */
package com.netease.lottery.community.tab

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

// Stores the chosen feedback options
internal class FeedbackOptionSelect(
    private val feedbackOptions: MutableState<com.netease.lottery.information.web.CommunityNewsFeedbackOptions?>
) : Lambda<Unit>(1),
    (com.netease.lottery.information.web.CommunityNewsFeedbackOptions) -> Unit {

    override fun invoke(it: com.netease.lottery.information.web.CommunityNewsFeedbackOptions) {
        // Any value already in the state is replaced, and anything reading this state recomposes.
        this.feedbackOptions.value = it
    }
}
