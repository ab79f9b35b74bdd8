/*
 * Same two-step pattern as the account action for the category tracked as assistant: expand on
 * first tap, then open its list.
 */
package com.netease.lottery.message.main

import com.netease.lottery.my.MyPageTracker

/**
 * 展开评价相关事件处理
 */
class ExpandEvaluateAction(
    private val pageState: MessageVM.PageState,
    private val onExpandClick: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The flag is set here and never cleared, so after expanding, every tap tracks and calls
        // onExpandClick(2).
        if (!pageState.isExpandEvaluate) {
            MyPageTracker.trackExpandCategory("assistant")
            pageState.isExpandEvaluate = true
        } else {
            MyPageTracker.trackOpenCategoryList("assistant")
            onExpandClick(2)
        }
    }
}
