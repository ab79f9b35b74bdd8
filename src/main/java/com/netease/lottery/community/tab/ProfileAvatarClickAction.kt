/*
 * Handles a tap on the profile avatar: logs analytics with the current user's id, then opens login
 * for a logged-out user or the profile page otherwise.
 */
package com.netease.lottery.community.tab

import android.content.Context
import com.netease.lottery.community.CommunityTracker
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.my.my_profile.MyProfileFragment
import com.netease.lottery.util.UserUtil
import app.analytics2.GalaxyTracker

internal class ProfileAvatarClickAction(
    private val pageState: CommunityTabVM.PageState, private val context: Context
) :
    () -> Unit {
    override fun invoke() {
        GalaxyTracker.logEvent("community", "个人主页")
        GalaxyTracker.logEvent("communityV2", "头像")
        // The id may be null when pageState holds no user, and it is passed on as is.
        CommunityTracker.openUserProfileFromToolbar(pageState.user?.userId)
        if (!UserUtil.isLogin()) {
            LoginActivity.LAUNCHER.start(context)
        } else {
            MyProfileFragment.start(context, pageState.user?.userId.toString())
        }
    }
}
