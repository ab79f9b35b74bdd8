package com.netease.lottery.expert.live.live_detail

import com.netease.lottery.competition.details.MQListener
import com.netease.lottery.competition.details.SubManagerModel

/**
 * Subscription callbacks of the live room. SubManager reports a successful subscribe through
 * onLiveMessageChanged and a failed one through onLiveMessage; both are handed on here by channel id.
 */
interface ModelListener : MQListener {
    fun onModelClose(subId: String)
    fun onModelSubFail(subId: String, code: Int)
    fun onModelSubSuccess(subId: String)
    fun onModelUnSub(subId: String)

    override fun onLiveMessage(model: SubManagerModel) = onModelSubFail(model.channelId, -1)
    override fun onLiveMessageChanged(model: SubManagerModel) = onModelSubSuccess(model.channelId)
}
