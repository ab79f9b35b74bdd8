package com.netease.lottery.community.tab

import androidx.compose.runtime.MutableState
import com.netease.lottery.information.web.CommunityNewsFeedbackOptions

/**
 * Adapts a MutableState into a callback so each new option value is written to feedbackOptions.
 */
class FeedbackOptionsSetter(
    private val feedbackOptions: MutableState<CommunityNewsFeedbackOptions>
) : (CommunityNewsFeedbackOptions) -> Unit {
    override fun invoke(it: CommunityNewsFeedbackOptions) {
        feedbackOptions.value = it
    }
}
