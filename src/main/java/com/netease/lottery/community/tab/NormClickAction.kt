/*
 * Records a community entry click and then opens the community norm page, built from the app host
 * URL, in a web fragment.
 */
package com.netease.lottery.community.tab

import android.content.Context
import com.netease.lottery.community.CommunityTracker
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.app.AppConfig

internal class NormClickAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        CommunityTracker.clickCommunityEntry()
        DefaultWebFragment.start(context, null, AppConfig.hostUrl + "html/communitynorm.html")
    }
}
