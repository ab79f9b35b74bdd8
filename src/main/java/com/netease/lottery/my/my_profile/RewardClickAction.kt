/*
 * Returns a click handler that logs two reward-view events under two categories, then opens the
 * reward page.
 */
package com.netease.lottery.my.my_profile

import app.analytics2.GalaxyTracker

/**
 * 查看打赏点击事件
 */
@Suppress("FunctionName")
internal fun RewardClickAction(
    clickEvent: MyProfileFragment.ClickEvents?
): () -> Unit {
    return {
        GalaxyTracker.logEvent("community", "查看打赏")
        GalaxyTracker.logEvent("communityV2", "主页查看打赏")
        clickEvent?.openRewardPage()
    }
}
