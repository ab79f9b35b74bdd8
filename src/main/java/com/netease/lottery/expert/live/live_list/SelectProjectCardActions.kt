/*
 * Extends the default project-card click handling with event reporting for the live list. Each
 * override first runs the base handler, so the base behaviour still happens unchanged. It then
 * reports an event carrying an id read from the card's model.
 */
package com.netease.lottery.expert.live.live_list

import app.analytics2.GalaxyTracker
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.expert.ExpertEventReporter
import com.netease.lottery.model.SelectProjectModel
import com.netease.lottery.normal.SelectProjectClickHandler
import com.netease.lottery.normal.SelectProjectViewHolder

class SelectProjectCardActions : SelectProjectClickHandler() {
    override fun clickMatchArea(
        vh: SelectProjectViewHolder,
        mFragment: BaseFragment,
        mModel: SelectProjectModel?,
        mPage: String?,
        mLinkInfo: LinkInfo,
    ) {
        super.clickMatchArea(vh, mFragment, mModel, mPage, mLinkInfo)
        // A null model or earliestMatch yields a null id, which is still passed to the reporter.
        val matchInfoId: Long? = mModel?.earliestMatch?.matchInfoId
        ExpertEventReporter.openMatchDetailFromLiveList(matchInfoId)
    }

    override fun clickAvatarArea(
        vh: SelectProjectViewHolder,
        mFragment: BaseFragment,
        mModel: SelectProjectModel?,
        mPage: String?,
        mLinkInfo: LinkInfo,
    ) {
        super.clickAvatarArea(vh, mFragment, mModel, mPage, mLinkInfo)
        val userId: Long? = mModel?.expert?.userId
        ExpertEventReporter.openExpertDetailFromLiveList(userId)
    }

    override fun clickSchemeArea(
        vh: SelectProjectViewHolder,
        mFragment: BaseFragment,
        mModel: SelectProjectModel?,
        mPage: String?,
        mLinkInfo: LinkInfo,
    ) {
        super.clickSchemeArea(vh, mFragment, mModel, mPage, mLinkInfo)
        // The scheme area is the only click that also logs a GalaxyTracker event, in addition to
        // the ExpertEventReporter call.
        GalaxyTracker.logEvent("broadcastV2","直播详情卡片")
        ExpertEventReporter.openLiveDetailFromList(mModel?.threadId)
    }
}
