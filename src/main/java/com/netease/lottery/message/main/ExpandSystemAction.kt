/*
 * Handles taps on the system category: the first tap expands it in page state, later taps open its
 * list.
 */
package com.netease.lottery.message.main

import com.netease.lottery.my.MyPageTracker

/**
 * 展开系统相关事件处理
 */
class ExpandSystemAction(
    private val pageState: MessageVM.PageState,
    private val onExpandClick: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (!pageState.isExpandSystem) {
            MyPageTracker.trackExpandCategory("system")
            pageState.isExpandSystem = true
        } else {
            MyPageTracker.trackOpenCategoryList("system")
            // Passes 1, unlike the account (3) and evaluate (2) actions.
            onExpandClick(1)
        }
    }
}
