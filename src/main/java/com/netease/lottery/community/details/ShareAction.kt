/*
 * Shares the current topic. It logs the share to both trackers, then shows a share popup built
 * from the topic info and anchored at the given view.
 */
package com.netease.lottery.community.details

import android.content.Context
import android.view.View
import app.analytics2.GalaxyTracker
import app.share.SharePopup
import app.share.TopicShareData
import com.netease.lottery.community.CommunityTracker
import com.netease.lottery.util.getActivity

class ShareAction(
    private val pageState: CommunityDetailsPageVM.CommunityDetailsState,
    private val context: Context,
    private val view: View,
) {

    operator fun invoke() {
        GalaxyTracker.logEvent("community", "详情分享")
        CommunityTracker.shareThread(pageState.topicId)
        // While topicInfo is null no popup is shown, although both share events have already been
        // logged.
        pageState.topicInfo?.let {
            val shareData = TopicShareData(context, it)
            SharePopup(context.getActivity(), shareData, false).show(view)
        }
    }

}
