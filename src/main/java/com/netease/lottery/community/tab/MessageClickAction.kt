/*
 * Handles a tap on the message entry: logs analytics, sends a logged-out user to login, and
 * otherwise clears the message dot and opens a message page in a web fragment.
 */
package com.netease.lottery.community.tab

import android.content.Context
import com.netease.lottery.community.CommunityTracker
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.util.UserUtil
import com.netease.lottery.app.AppConfig
import app.analytics2.GalaxyTracker

internal class MessageClickAction(
    private val context: Context,
    private val pageState: CommunityTabVM.PageState,
    private val newsTabState: WebControllerState,
) : () -> Unit {
    override fun invoke() {
        GalaxyTracker.logEvent("community", "消息")
        GalaxyTracker.logEvent("communityV2", "提醒")
        CommunityTracker.openMessageCenter()

        // Events are logged before this check, so taps by logged-out users are counted too, but
        // their dot is left set.
        if (!UserUtil.isLogin()) {
            LoginActivity.LAUNCHER.start(context)
            return
        }
        pageState.msgDot = false
        // Which page opens depends on whether the news tab is visible.
        val url = if (newsTabState.isVisible) {
            AppConfig.hostUrl + "offline/communitynewsmessage.html?navhidden=1"
        } else {
            AppConfig.hostUrl + "offline/communitymessage.html?navhidden=1"
        }
        DefaultWebFragment.start(context, null, url)
    }
}
