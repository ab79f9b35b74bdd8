/*
 * Handles taps on the account category: the first tap expands it in page state, later taps open
 * its full list.
 */
package com.netease.lottery.message.main

import com.netease.lottery.my.MyPageTracker

/**
 * 账户分类展开点击处理
 */
class ExpandAccountAction(
    private val pageState: MessageVM.PageState,
    private val onExpandClick: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (!pageState.isExpandAccount) {
            MyPageTracker.trackExpandCategory("account")
            pageState.isExpandAccount = true
        } else {
            MyPageTracker.trackOpenCategoryList("account")
            // Passes 3; the system and evaluate actions pass 1 and 2.
            onExpandClick(3)
        }
    }
}
