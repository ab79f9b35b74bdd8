/*
 * Returns a click handler that acts only on the user's own profile.
 */
package com.netease.lottery.my.my_profile

import app.analytics2.GalaxyTracker

/**
 * 跳转好友列表点击事件
 */
@Suppress("FunctionName")
internal fun FollowListClickAction(
    isUserSelf: Boolean,
    clickEvent: MyProfileFragment.ClickEvents?
): () -> Unit {
    return outer@{
        if (!isUserSelf) return@outer
        // It logs the event before opening the follow page, and opens nothing if clickEvent is
        // null.
        GalaxyTracker.logEvent("community", "我的好友列表")
        clickEvent?.openFollowPage()
    }
}
