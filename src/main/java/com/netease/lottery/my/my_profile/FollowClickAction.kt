/*
 * Handles a follow-button click by logging an analytics event and asking the click handler to
 * toggle the follow state.
 */
package com.netease.lottery.my.my_profile

import app.analytics2.GalaxyTracker
import com.netease.lottery.model.CommunityUserInfo

internal class FollowClickAction(
    private val userInfo: CommunityUserInfo?,
    private val clickEvent: MyProfileFragment.ClickEvents?,
) : Function0<Unit> {
    override fun invoke() {
        userInfo?.let {
            // The follow state is read once, so the logged label and the toggle request use the
            // same value, and a null userInfo makes the click do nothing.
            val hasFollowed = it.hasFollowed
            GalaxyTracker.logEvent(
                "communityV2",
                if (hasFollowed) "\u4e3b\u9875\u53d6\u6d88\u5173\u6ce8" else "\u4e3b\u9875\u5173\u6ce8"
            )
            clickEvent?.toggleFollow(hasFollowed)
        }
    }
}
