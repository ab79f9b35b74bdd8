/*
 * Callback that shows the match-info bottom sheet for the current live data and logs the view to
 * two trackers.
 */
package com.netease.lottery.expert.live.live_detail

import app.analytics2.GalaxyTracker
import com.netease.lottery.compose.HCModalBottomSheetState
import com.netease.lottery.expert.ExpertEventReporter
import com.netease.lottery.expert.live.live_detail.view.LiveMatchInfoBottomDialog
import com.netease.lottery.model.SchemeDetailModel

internal class ShowRecommendationAction(
    private val bottomSheetState: HCModalBottomSheetState, private val pageState: LiveVM.PageState
) : () -> Unit {
    override fun invoke() {
        // Without live data an empty SchemeDetailModel is used, so the sheet still opens.
        bottomSheetState.show(LiveMatchInfoBottomDialog(pageState.mLiveInfoData ?: SchemeDetailModel()))
        GalaxyTracker.logEvent("broadcastV2", "推荐查看")
        ExpertEventReporter.openRecommendation(pageState.mLiveInfoData?.threadId)
    }

}
