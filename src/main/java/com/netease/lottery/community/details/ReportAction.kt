/*
 * Handles a report request on a topic. It logs the report to both trackers, then sends a user who
 * is not logged in to the login screen and opens the topic's report web page for a logged-in user.
 */
package com.netease.lottery.community.details

import android.content.Context
import app.analytics2.GalaxyTracker
import com.netease.lottery.app.AppConfig
import com.netease.lottery.community.CommunityTracker
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.util.UserUtil

class ReportAction(
    private val pageState: CommunityDetailsPageVM.CommunityDetailsState,
    private val context: Context,
) {

    operator fun invoke() {
        GalaxyTracker.logEvent("community", "贴子举报")
        CommunityTracker.reportThread(pageState.topicId)
        if (!UserUtil.isLogin()) {
            LoginActivity.LAUNCHER.launch(context)
        } else {
            // The URL joins the configured host, the offline report page path and the topic id as
            // the id query value.
            DefaultWebFragment.open(
                context,
                null,
                AppConfig.hostUrl + "offline/communityreport.html?id=" + pageState.topicId
            )
        }
    }

}
